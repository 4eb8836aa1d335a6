/*
 * Comment screen that pairs the shared layout and logic with PolicyCommentVm.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import com.brivolix.junlv.databinding.BizActivityBaseCommentBinding;

public class PolicyCommentActivity extends BaseCommentActivity<BizActivityBaseCommentBinding, PolicyCommentVm> { }
