package android.slc.user.ui.dept.vmbox

/**
 * 部门选择
 */
class DeptListBrowseVmBox : DeptListVmBox()
