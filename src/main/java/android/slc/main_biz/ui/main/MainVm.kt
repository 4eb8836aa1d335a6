package android.slc.main_biz.ui.main

import android.app.Application
import android.slc.appbase.vm.AppBaseViewModel

/**
 * 主页视图模型
 *
 */
class MainVm(application: Application) : AppBaseViewModel(application) {

}
