/*
 * List adapter that binds each Attachment to the app_item_attachment row. A row shows the title,
 * an info line (size and modified time for local files, a preview hint for remote ones), the
 * upload progress state, the action button, and a thumbnail or type icon. The Progress status
 * values written by the upload code decide whether the progress ring is shown and whether the
 * button shows the delete or error drawable.
 */
package android.slc.extras.component.attchment.ui.adapter;

import android.content.res.ColorStateList;
import android.slc.appbase.R;
import android.slc.appbase.utils.GlideUtils;
import android.slc.attachment.bean.Progress;
import android.slc.commonlibrary.util.compat.SlcFileUtils;
import android.slc.extras.component.attchment.entity.Attachment;
import android.slc.extras.component.attchment.utils.AttachmentUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter<Attachment, BaseViewHolder> {


    public AttachmentAdapter(List<Attachment> attachmentList) {
        super(R.layout.app_item_attachment, attachmentList);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attachment item) {
        helper.setText(R.id.tv_title, item.getAttachmentName());
        // 左上角图片
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        if (item.isLocalBody()) {
            // Local items show their size formatted by SlcFileUtils, a full-width comma, and then
            // the modified time in yy-MM-dd:HH:mm. Network items only show the click-to-preview
            // label.
            String sizeDescString = SlcFileUtils.byte2FitMemorySize(item.getLocalBody().getSize()) + "，";
            sizeDescString += TimeUtils.millis2String(item.getLocalBody().getModified(), "yy-MM-dd:HH:mm");
            helper.setText(R.id.tv_info, sizeDescString);
        } else {
            helper.setText(R.id.tv_info, StringUtils.getString(R.string.app_label_click_preview));
        }

        // 进度条 , 上传状态
        FrameLayout progressBarParentFrameLayout = helper.getView(R.id.progress_bar_parent);
        Progress perProgress = item.getProgress();
        // The progress container is visible only for statuses 1, 2, 3 and 5; null, 0 and 4 hide
        // it. Any other value leaves the visibility from the row's previous binding.
        if (perProgress == null) {
            //等待上传
            progressBarParentFrameLayout.setVisibility(View.GONE);
        } else {
            switch (perProgress.status) {
                case 0:
                    //等待上传
                    progressBarParentFrameLayout.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                case 3:
                case 5:
                    progressBarParentFrameLayout.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //上传失败
                    progressBarParentFrameLayout.setVisibility(View.GONE);
                    break;
            }
        }

        // 上传进度条
        CircleProgressBar progressBar = helper.getView(R.id.progress_bar);
        // 删除按钮
        ImageButton iv_actionImageButton = helper.getView(R.id.iv_action);

        // Without progress the ring resets to 0, so a recycled row does not keep an earlier
        // fraction. The delete button appears only for editable items.
        if (perProgress == null) {
            //等待上传，显示删除按钮
            iv_actionImageButton.setVisibility(item.isAllowEdit() ? View.VISIBLE : View.GONE);
            iv_actionImageButton.setImageResource(R.drawable.app_ic_attachment_delete);
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress(perProgress.fraction);
            switch (perProgress.status) {
                case 0:
                    //等待上传
                case 1:
                    //准备上传
                case 2:
                    //正在上传
                case 3:
                case 5:
                    //上传完成

                    iv_actionImageButton.setVisibility(item.isAllowEdit() ? View.VISIBLE : View.GONE);
                    iv_actionImageButton.setImageResource(R.drawable.app_ic_attachment_delete);
                    break;
                // A failed upload always shows the button, with the error drawable, even when the
                // item is not editable.
                case 4:
                    iv_actionImageButton.setVisibility(View.VISIBLE);
                    // 上传失败
                    iv_actionImageButton.setImageResource(R.drawable.app_ic_attchment_error);
                    break;
            }
        }

        // 根据是否为图片，进行不同的操作
        int mediaTypeTag;
        // Local files carry their media tag directly, while remote ones derive it from the
        // extension through AttachmentUtils.
        if (item.isLocalBody()) {
            mediaTypeTag = item.getLocalBody().getMediaTypeTag();
        } else {
            mediaTypeTag = AttachmentUtils.expandName2MediaType(item.getExpandName());
        }
        // Tag -2 loads the file path or net path itself as a center-cropped thumbnail, with the
        // tint removed so the picture keeps its own colors.
        if (mediaTypeTag == -2) {
            // 直接加载图片
            ImageViewCompat.setImageTintList(mIvIcon, null);
            if (item.isLocalBody()) {
                Glide.with(mIvIcon).load(item.getLocalPath()).apply(GlideUtils.getCenterCropOptions()).into(mIvIcon);
            } else {
                Glide.with(mIvIcon).load(item.getNetPath()).apply(GlideUtils.getCenterCropOptions()).into(mIvIcon);
            }
        } else {
            // Clearing first cancels any Glide request left from this view's previous binding, so
            // it cannot overwrite the icon set below.
            Glide.with(mIvIcon).clear(mIvIcon);
            // 设置图标着色，避免叉叉
            ImageViewCompat.setImageTintList(mIvIcon, ColorStateList.valueOf(ContextCompat.getColor(helper.getView(R.id.ll_attachments_item_parent).getContext(), R.color.colorPrimary)));
            // Tags without a case here keep whatever drawable the recycled view already had.
            switch (mediaTypeTag) {
                case -4:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_audiotrack);
                    break;
                case -3:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_videocam);
                    break;
                case 1:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_word);
                    break;
                case 3:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_powerpoint);
                    break;
                case 2:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_excel);
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_pdf);
                    break;
                case 5:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_cs);
                    break;
                case -5:
                    mIvIcon.setImageResource(R.drawable.slc_mp_ic_unknown);
                    break;
            }
        }
    }
}
