/*
 * Wraps a local file, a server file, or both, with transfer progress and an edit flag. Name and
 * extension prefer the local body when one is set; the server path goes through AttachmentConfig
 * to become a full download address.
 */
package android.slc.extras.component.attchment.entity;

import android.slc.attachment.bean.Progress;
import android.slc.extras.component.attchment.utils.AttachmentConfig;
import android.slc.mp.po.i.IBaseItem;

import com.blankj.utilcode.util.FileUtils;

/**
 * 附件：本地文件（localBody）和/或已上传的网络文件（netBody），附带传输进度
 */
public class Attachment {
    /**
     * Set by one constructor; the other body stays null until its setter is called.
     */
    private IBaseItem localBody;
    private AttFileInfo netBody;
    private Progress progress;
    /**
     * 1 可编辑，其它值只读
     */
    private int isAllowEditStatus;

    public Attachment(IBaseItem localBody) {
        this.localBody = localBody;
    }

    public Attachment(AttFileInfo netBody) {
        this.netBody = netBody;
    }

    public boolean isLocalBody() {
        return localBody != null;
    }

    public boolean isNetBody() {
        return netBody != null;
    }

    public IBaseItem getLocalBody() {
        return localBody;
    }

    public void setLocalBody(IBaseItem localBody) {
        this.localBody = localBody;
    }

    public AttFileInfo getNetBody() {
        return netBody;
    }

    public void setNetBody(AttFileInfo netBody) {
        this.netBody = netBody;
    }

    public String getLocalPath() {
        return localBody == null ? null : localBody.getPath();
    }

    /**
     * 网络下载地址，相对路径会拼上下载前缀
     */
    public String getNetPath() {
        // Null when there is no server body.
        return netBody == null ? null : AttachmentConfig.getInstance().explicitDownloadPathAuto(netBody.getNetBodyPath());
    }

    public String getAttachmentName() {
        // Needs at least one body; the local one wins when both are set.
        return isLocalBody() ? localBody.getDisplayName() : netBody.getNetBodyName();
    }

    /**
     * 扩展名，不含点
     */
    public String getExpandName() {
        if (isLocalBody()) {
            return localBody.getExtension();
        }
        String name = netBody.getNetBodyName();
        // Falls back to the path when the name is null or empty; a name "" with path "files/a.pdf"
        // gives "pdf".
        return FileUtils.getFileExtension(name == null || name.isEmpty() ? netBody.getNetBodyPath() : name);
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public boolean isAllowEdit() {
        // Only exactly 1 allows editing; the default 0 leaves a new attachment read-only.
        return isAllowEditStatus == 1;
    }

    public void setIsAllowEditStatus(int isAllowEditStatus) {
        this.isAllowEditStatus = isAllowEditStatus;
    }
}
