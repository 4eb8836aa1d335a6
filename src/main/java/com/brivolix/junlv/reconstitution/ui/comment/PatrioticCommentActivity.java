/*
 * Comment screen that pairs the shared layout and logic with PatrioticCommentVm.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import com.brivolix.junlv.databinding.BizActivityBaseCommentBinding;

public class PatrioticCommentActivity extends BaseCommentActivity<BizActivityBaseCommentBinding, PatrioticCommentVm> { }
