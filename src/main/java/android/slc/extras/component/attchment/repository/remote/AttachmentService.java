/*
 * Retrofit declarations for the attachment endpoints. There are two forms of the lookup by ids:
 * one reactive, and one returning a Call for blocking use. There are also two upload forms that
 * post to the same path, either as a whole multipart body or as a single annotated part.
 */
package android.slc.extras.component.attchment.repository.remote;

import android.slc.appbase.api.slc.callback.po.SlcEntity;
import android.slc.extras.component.attchment.entity.AttFileInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 描述	     "通用 附件相关接口定义"
 */
public interface AttachmentService {

    /**
     * The ids array is sent as a repeated query parameter named ids, which is how Retrofit expands
     * arrays.
     */
    @GET("box/local_storage/queryByIds")
    Observable<SlcEntity<List<AttFileInfo>>> findListById(@Query("ids") Long[] ids);

    @GET("box/local_storage/queryByIds")
    Call<SlcEntity<List<AttFileInfo>>> findListByIdByCall(@Query("ids") Long[] ids);

    /**
     * 上传文件
     */
    @POST("box/local_storage/upLoad")
    Observable<SlcEntity<AttFileInfo>> uploadFileByBody(@Body MultipartBody multipartBody);

    /**
     * Here Retrofit builds the multipart body itself from the one part, unlike uploadFileByBody,
     * where the caller supplies the finished body.
     */
    @Multipart
    @POST("box/local_storage/upLoad")
    Observable<SlcEntity<AttFileInfo>> uploadFileByPart(@Part MultipartBody.Part file);
}
