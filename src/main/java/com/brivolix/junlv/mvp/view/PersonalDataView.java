/*
 * Runs the personal profile screen: it shows the signed-in user's avatar, name, account and
 * referrer, edits the nickname and avatar, and draws the user's grade badges. Display data comes
 * from the shared WholeConfig.mUserInfoBean. A new avatar goes through a chooser dialog, then the
 * camera or gallery, then onActivityResult, then mPresenter.getPicture. The presenter answers
 * through getPicture, then getUpdateUserInfo, then getUserInfo, and that last step stores the
 * fresh bean and redraws the screen. The host Activity must set both presenters before setRootView
 * and forward its activity and permission results. onBack reports through the result code whether
 * anything was changed.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ResourceUtils;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.LevelEquityDescriptionActivity;
import com.brivolix.junlv.bean.MedalLevelListBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.UpdateUserInfoOnBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.bean.UserMedalLevelDetailsBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.LevelEquityDescriptionContract;
import com.brivolix.junlv.mvp.contract.PersonalDataContract;
import com.brivolix.junlv.mvp.presenter.LevelEquityDescriptionPresenter;
import com.brivolix.junlv.mvp.presenter.PersonalDataPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.DensityUtil;
import com.brivolix.junlv.utils.DialogUtils;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tool;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/**
 * Each cast of mContext to Activity in this class assumes the view was built with an Activity
 * context. Without one, navigation, permission requests and finishing would throw
 * ClassCastException.
 */
public class PersonalDataView extends BaseView implements View.OnClickListener, PersonalDataContract.View, LevelEquityDescriptionContract.View {
    /**
     * 0  无变化
     * 10001  更改姓名或头像
     */
    private int mState = 0;

    /**
     * Loads the medal level details for the badge row, which arrive in getUserMedalLevelDetails.
     * It must be set before setRootView, because initView calls it.
     */
    private LevelEquityDescriptionPresenter mPresenter1;
    //拍照的解析码
    private static final int REQUEST_CODE = 100;
    //接收返回的资源文件
    private File mFile;
    /**
     * The upload name for the next avatar. It is set on each avatar-row click, before the chooser
     * opens, so onActivityResult can send it along with the picked or captured file.
     */
    private String mFileName;

    //相册的解析码
    private static final int CODE_GALLERY_REQUEST = 200;
    private PersonalDataPresenter mPresenter;
    /**
     * Field initialisers run after the BaseView constructor, so this uses whatever mContext that
     * constructor has stored.
     */
    private LayoutInflater mInflater = LayoutInflater.from(mContext);
    private View mView;
    private ImageView mIvUserImage;
    private TextView mTvUserName, mTvUserAccount, mTvParentUserName, tv_none;
    private TextView mTvParentUserAccount;
    private LinearLayout mLLMyBadge;
    /**
     * Kept as a field so the confirm button's listener, built before the dialog is shown, can
     * dismiss it.
     */
    private Dialog bottomDialog1;

    public PersonalDataView(Context context) {
        super(context);
    }

    public void setPresenter(PersonalDataPresenter presenter) {
        this.mPresenter = presenter;
    }

    public void setPresenter1(LevelEquityDescriptionPresenter presenter) {
        this.mPresenter1 = presenter;
    }

    /**
     * initView must run before initData, because initData writes into the views that initView
     * looks up.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        this.mView = rootView;
        this.initView();
        this.initData();
    }

    private void initView() {
        // View ids are resolved by resource name at runtime through MResource, not through R.id
        // constants. onClick resolves them the same way to match the clicked view.
        mIvUserImage = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_userImage"));
        mTvUserName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_userName"));
        mTvUserAccount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_userAccount"));
        mTvParentUserName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_parentUserName"));
        mTvParentUserAccount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_parentUserAccount"));
        mLLMyBadge = (LinearLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_my_badge"));
        tv_none = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_none"));
        // One proxy instance wraps this view for all three clickable rows. onClick then tells the
        // rows apart by comparing ids.
        SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_userImage"), listener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_userName"), listener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_gradeEquity"), listener);


        // Starts the medal-level request as soon as the views exist. The answer fills mLLMyBadge
        // and tv_none, so those must already be bound.
        mPresenter1.getUserMedalLevelDetails();

    }

    /**
     * Renders from the global bean and can be called again. getUserInfo re-invokes it after each
     * successful profile update. When the bean is null, nothing is drawn.
     */
    private void initData() {
        if (WholeConfig.mUserInfoBean != null) {
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserImage())) {
                // The stored image path is relative and is appended to the configured file base
                // URL. Failures fall back to the default avatar, and the result is cropped to
                // 400x400.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.mUserInfoBean.getUserImage())
                        .error(R.mipmap.icon_my_avatar)
                        .resize(400, 400)
                        .centerCrop()
                        .into(mIvUserImage);
            } else {
                Picasso.with(mContext).load(R.mipmap.icon_my_avatar)
                        .error(R.mipmap.icon_my_avatar)
                        .resize(400, 400)
                        .centerCrop()
                        .into(mIvUserImage);
            }

            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserName())) {
                mTvUserName.setText(WholeConfig.mUserInfoBean.getUserName());
            } else {
                // This branch assumes the account is non-null and at least 4 characters long, or
                // the substring calls throw. For an 11-character account it joins the first 3
                // characters, Tool.getxing(4) and the last 4 characters, and the result is shown
                // after the 用户 prefix.
                int length = WholeConfig.mUserInfoBean.getUserAccount().length();
                String name = WholeConfig.mUserInfoBean.getUserAccount().substring(0, 3) + Tool.getxing(length - 7) +
                        WholeConfig.mUserInfoBean.getUserAccount().substring(length - 4, length);
                mTvUserName.setText("用户" + name);
            }

            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserAccount())) {
                mTvUserAccount.setText(WholeConfig.mUserInfoBean.getUserAccount());
            }

            // The referrer name and the referrer account fall back separately, so either one can
            // show 未有推荐人 while the other shows real data.
            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getParentUserName())) {
                mTvParentUserName.setText(WholeConfig.mUserInfoBean.getParentUserName());
            } else {
                mTvParentUserName.setText("未有推荐人");
            }

            if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getParentUserAccount())) {
                mTvParentUserAccount.setText(WholeConfig.mUserInfoBean.getParentUserAccount());
            } else {
                mTvParentUserAccount.setText("未有推荐人");
            }

            switch (WholeConfig.mUserInfoBean.getUserLevel()) {
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;
                case 3:

                    break;

            }


        }


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == MResource.getIdByName(mContext, "id", "ll_userImage")) {

            // The pattern yields a 14-digit timestamp down to the second. Appended to the user id,
            // it makes each upload name differ between clicks made in different seconds.
            String dateFormat = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            mFileName = "UpdateUserInfo" + WholeConfig.mUserInfoBean.getId() + dateFormat;
            headClick();


        } else if (view.getId() == MResource.getIdByName(mContext, "id", "ll_userName")) {

            // The nickname editor is a bottom sheet that is rebuilt on every click. A new Dialog
            // replaces the one held in bottomDialog1.
            View contentView = View.inflate(mContext, R.layout.dialog_modify_personal_information, null);
            GrayManager.getInstance().setLayerGrayType(contentView);
            bottomDialog1 = new Dialog(mContext, MResource.getIdByName(mContext, "style", "dialog_bottom_full"));
            EditText et_comment = contentView.findViewById(R.id.et_comment);
            // The field is prefilled with the name exactly as displayed, which may be the
            // generated 用户 form when no name is set.
            et_comment.setText(mTvUserName.getText().toString().trim());
            TextView register_button = contentView.findViewById(R.id.register_button);
            register_button.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blank or whitespace-only input stops here with a toast, and the dialog stays
                    // open.
                    if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                        showToast("请输入昵称!");
                        return;
                    }

                    // Only the nickname changes here. The current image path is sent unchanged, or
                    // null when the user has none.
                    if (!TextUtils.isEmpty(WholeConfig.mUserInfoBean.getUserImage())) {
                        mPresenter.getUpdateUserInfo(new UpdateUserInfoOnBean(WholeConfig.mUserInfoBean.getUserImage(),
                                et_comment.getText().toString().trim()));
                    } else {
                        mPresenter.getUpdateUserInfo(new UpdateUserInfoOnBean(null,
                                et_comment.getText().toString().trim()));
                    }

                    // The dialog closes as soon as the request is sent. Success is only seen
                    // later, through getUpdateUserInfo.
                    bottomDialog1.dismiss();
                }
            }));
            bottomDialog1.setCanceledOnTouchOutside(true);
            bottomDialog1.setCancelable(true);
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.requestFocus();
            Window window = bottomDialog1.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_animation);
            window.setContentView(contentView);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomDialog1.show();
        } else if (view.getId() == MResource.getIdByName(mContext, "id", "ll_gradeEquity")) {

            // Opens the grade-and-equity description screen; no result is expected back.
            Intent intent = new Intent(mContext, LevelEquityDescriptionActivity.class);
            ((Activity) mContext).startActivity(intent);

        }
    }


    /**
     * Presenter callback after a profile fetch. It replaces the global bean, so other screens
     * reading WholeConfig see the new data, and then redraws this screen.
     */
    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        WholeConfig.mUserInfoBean = userInfoBean;
        initData();

    }

    /**
     * Presenter callback after an upload. A non-empty picUrl becomes the new avatar, and the
     * current user name is resent with it so the name is kept. httpPhotosUrl is not used here.
     */
    @Override
    public void getPicture(String picUrl, String httpPhotosUrl) {
        if (!TextUtils.isEmpty(picUrl)) {
            mPresenter.getUpdateUserInfo(new UpdateUserInfoOnBean(picUrl, WholeConfig.mUserInfoBean.getUserName()));
        } else {
            showToast("图片上传失败，请重新上传");
        }
    }

    /**
     * Marks the session as changed before refetching, so onBack reports 10001 even if the refetch
     * fails.
     */
    @Override
    public void getUpdateUserInfo() {
        mState = 10001;
        mPresenter.getUserInfo();
    }

    /**
     * The result code is mState, which stays 0 unless some update succeeded during this visit.
     */
    public void onBack() {
        Intent intent = new Intent();
        //    mState状态码  通知页面是否需要刷新数据
        ((Activity) mContext).setResult(mState, intent);
        ((Activity) mContext).finish();
    }

    /**
     * Both branches upload with the mFileName set on the last avatar-row click. Results with other
     * codes, or not RESULT_OK, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    // The gallery returns a content Uri. The MediaStore DATA column is queried to
                    // turn it into a file path for upload.
                    Uri uri = data.getData();
                    ContentResolver resolver = mContext.getContentResolver();
                    String[] strings = {MediaStore.Images.Media.DATA};
                    Cursor cursor = mContext.getContentResolver().query(uri, strings, null, null, null);
                    try {
                        if (cursor.moveToFirst()) {
                            String imgpath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                            File file = new File(imgpath);
                            //上传图片文件
                            mPresenter.getPicture(new PictureOnBean(file, mFileName));
                        }
                    } finally {
                        // The finally block closes the cursor even when reading the column throws.
                        // That exception is then caught below, so a failed gallery pick ends
                        // silently, with no toast.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //拍照的图片会显示在指定好的路径里面，也就是mFile
        } else if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera writes to the file passed as EXTRA_OUTPUT and returns no data, so the
            // result is read back from mFile, which play() or the permission callback set.
            if (mFile != null) {
                String imgpath = mFile.getAbsolutePath().toString();

                if (!TextUtils.isEmpty(imgpath)) {
                    File file = new File(imgpath);
                    //上传图片文件
                    mPresenter.getPicture(new PictureOnBean(file, mFileName));
                } else {
                    showToast("保存失败！请重新拍照");
                }
            } else {
                showToast("保存失败！请重新拍照");
            }
        }
    }

    /**
     * Shows the camera-or-gallery chooser. Each button starts its flow first and then dismisses
     * the dialog.
     */
    private void headClick() {
        View view = mInflater.inflate(R.layout.dialog_choose, null);

        Dialog dialog = DialogUtils.showDialogNoTitle(mContext, view, true, true);
        // An empty BitmapDrawable draws nothing, so the dialog window background becomes
        // transparent behind the custom layout.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView play = (TextView) dialog.findViewById(R.id.play);
        TextView choose = (TextView) dialog.findViewById(R.id.choose);
        play.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启摄像头摄像
                play();
                dialog.dismiss();
            }
        }));
        choose.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启本地相册选择照片
                choose();
                dialog.dismiss();
            }
        }));
    }

    //打开相册
    private void choose() {
        // When the permission is missing, this click only asks for it. The picker is opened from
        // onRequestPermissionsResult under CODE_GALLERY_REQUEST. Below API 23 without the
        // permission, nothing happens.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, CODE_GALLERY_REQUEST);
            }
        } else {
            // 启动相册
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Restricts the picker to image MIME types.
            intent.setType("image/*");
            ((Activity) mContext).startActivityForResult(intent, CODE_GALLERY_REQUEST);
        }
    }

    //拍照
    private void play() {
        //判断版本号是否大于6.0
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, the camera is started from onRequestPermissionsResult
            // under REQUEST_CODE instead of here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.CAMERA, Manifest.permission
                        .READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定图片的储存路径
            mFile = new File(Environment.getExternalStorageDirectory(), R.mipmap.back + "head.jpg");
            // 调用相机
            Uri mImageFileUri;
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mImageFileUri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.packagename) + ".fileprovider", mFile);
            } else {
                mImageFileUri = Uri.fromFile(mFile);
            }
            // EXTRA_OUTPUT makes the camera app save the full image to mFile instead of returning
            // a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageFileUri);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * The host Activity must forward its permission results here. Requests made from play() arrive
     * with REQUEST_CODE, those from choose() with CODE_GALLERY_REQUEST.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 请求状态吗 权限
        if (requestCode == 1) {
            // This branch reads the current permission state directly rather than grantResults. It
            // only shows a toast and opens nothing.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(((Activity) mContext), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "存储权限开启成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "请开启存储权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CODE_GALLERY_REQUEST) {
            // Opens the image picker as soon as this code arrives; grantResults are not consulted
            // for it.
            Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ((Activity) mContext).startActivityForResult(intent, CODE_GALLERY_REQUEST);
        }
        // This is a separate if rather than an else-if, but the request codes differ, so at most
        // one of the launching branches runs.
        if (requestCode == REQUEST_CODE) {
            // Only the first grant result (CAMERA) is checked; a granted result opens the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The target file name here ends in head_default.png, not the head.jpg used by
                // play(). onActivityResult reads whichever file mFile last points to.
                mFile = new File(Environment.getExternalStorageDirectory(), R.mipmap.back + "head_default.png");
                // 调用相机
                Uri mImageFileUri;
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mImageFileUri = FileProvider.getUriForFile(mContext, mContext.getResources().getString(R.string.packagename) + ".fileprovider", mFile);
                } else {
                    mImageFileUri = Uri.fromFile(mFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageFileUri);
                ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    /**
     * A null response, a missing level entity and a grade of 0 or less all show the tv_none
     * placeholder and hide the badge row.
     */
    @Override
    public void getUserMedalLevelDetails(UserMedalLevelDetailsBean userMedalLevelDetailsBean) {
        if (userMedalLevelDetailsBean != null) {
            if (userMedalLevelDetailsBean.getAppMedalLevelEntity() != null) {
                if (userMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade() > 0) {
                    tv_none.setVisibility(View.GONE);
                    // Clearing first keeps repeated callbacks from stacking badges.
                    mLLMyBadge.removeAllViews();
                    mLLMyBadge.setVisibility(View.VISIBLE);
                    // One 18dp icon is added per grade point, each with a 4dp right margin. For
                    // grade 3, the row is 3*18 + 3*4 = 66dp wide.
                    for (int i = 0; i < userMedalLevelDetailsBean.getAppMedalLevelEntity().getGrade(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 18),
                                DensityUtil.dip2px(mContext, 18));
                        layoutParams.setMargins(0, 0, DensityUtil.dip2px(mContext, 4), 0);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.main_ic_user_grade));
                        mLLMyBadge.addView(imageView);
                    }
                } else {
                    tv_none.setVisibility(View.VISIBLE);
                    mLLMyBadge.setVisibility(View.GONE);
                }
            } else {
                tv_none.setVisibility(View.VISIBLE);
                mLLMyBadge.setVisibility(View.GONE);
            }

        } else {
            tv_none.setVisibility(View.VISIBLE);
            mLLMyBadge.setVisibility(View.GONE);
        }
    }

    /**
     * This screen shows only the user's own grade, so this contract callback does nothing.
     */
    @Override
    public void getMedalLevelList(ArrayList<MedalLevelListBean> medalLevelListBeanList) {

    }
}
