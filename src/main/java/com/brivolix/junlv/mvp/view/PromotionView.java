/*
 * Builds a carousel of promotional cards and saves the selected card as a PNG. After setPresenter
 * and setRootView, it binds the views and shows the masked account. It also draws a QR code of the
 * share URL into iv_share and asks the presenter for carousel data. The getCarousel callback
 * starts a chain that loads each image with Glide one at a time, scales it to 960x1320 and stacks
 * a 960x280 footer under it, which is drawn from the text block and the QR view, collecting
 * 960x1600 cards in mBitmapList1. When the chain ends, getImage hands those cards to the
 * ViewPager, whose page listener keeps mIndexNumber, the card that the save button writes out.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.slc.rx.SimpleSingleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brivolix.junlv.adapter.ViewPagerCardAdapter;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.PromotionContract;
import com.brivolix.junlv.mvp.presenter.PromotionPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CardTransformer;
import com.brivolix.junlv.utils.Is;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tool;
import com.brivolix.junlv.utils.ViewHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 推广界面
 **/
public class PromotionView extends BaseView implements View.OnClickListener, PromotionContract.View {

    private View mView;

    /**
     * 标题栏
     */
    private LinearLayout left_title, left_save;
    /**
     * 用户信息
     */
    private TextView my_name, my_name_type, login_type;
    /**
     * 轮播
     */
    private ViewPager mViewCard;
    private LinearLayout ll_afx_yc;//分销专享
    private LinearLayout ll_text_and_images;//文本举例图片
    private ImageView iv_share;//分享二维码

    private PromotionPresenter mPresenter;
    ViewGroup rl;
    private MediaScannerConnection connection;
    private ViewPagerCardAdapter adapter;

    /**
     * Finished 960x1600 cards in load order; an item with an empty image URL adds nothing, so this
     * list can be shorter than mList.
     */
    private ArrayList<Bitmap> mBitmapList1 = new ArrayList<>(); // 发送图片list
    private Bitmap imgBitmap1 = null;// 发送图片的定义
    /**
     * Raw ViewPager position, rewritten on every scroll callback and again when scrolling stops.
     */
    private int mViewPagerIndex = 0; // ViewPager页编号
    /**
     * Position in mList of the image the loading chain is working on; only loadNextOrShow advances
     * it.
     */
    private int i = 0;
    private ArrayList<CarouselBean> mList = new ArrayList<>();

    /**
     * Card index derived from the pager position when scrolling stops; saveViewToPic uses it both
     * to pick the bitmap and to name the file. Starts at 0.
     */
    private int mIndexNumber;
    private MediaScannerConnection.MediaScannerConnectionClient connectionClient;

    private LayoutInflater mInflater;

    public PromotionView(Context context) {
        super(context);

        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Must be called before setRootView, because initData calls mPresenter.getCarousel straight
     * away.
     */
    public void setPresenter(PromotionPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);

        this.mView = rootView;

        // initView has to run first, since initData writes into login_type and iv_share, which
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        my_name = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "my_name"));
        my_name_type = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "my_name_type"));
        login_type = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "login_type"));

        rl = ViewHelper.findView(mView, MResource.getIdByName(mContext, "rl"));

        left_title = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "left_title"));
        left_save = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "left_save"));

        // One proxy wraps this view's onClick and serves both title-bar buttons, which onClick
        // tells apart by resource id.
        SlcOnClickListenerProxy slcOnClickListenerProxy = new SlcOnClickListenerProxy(this);
        left_save.setOnClickListener(slcOnClickListenerProxy);
        left_title.setOnClickListener(slcOnClickListenerProxy);

        mViewCard = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "vp_card"));

        ll_afx_yc = ViewHelper.findView(mView, MResource.getIdByName(mContext, "ll_afx_yc"));
        ll_text_and_images = ViewHelper.findView(mView, MResource.getIdByName(mContext, "ll_text_and_images"));
        iv_share = ViewHelper.findView(mView, MResource.getIdByName(mContext, "iv_share"));
    }

    private void initData() {
        // Requests the storage write permission with request code 1 when it isn't granted yet;
        // setup carries on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // The carousel list comes back through getCarousel, which starts the image-loading chain.
        mPresenter.getCarousel(2);

        // 二维码链接
        String url = WholeConfig.configBean.getShareUrl() + WholeConfig.mUserInfoBean.getUserAccount();

        ll_afx_yc.setVisibility(View.GONE);
        String account = WholeConfig.mUserInfoBean.getUserAccount();

        // Masks the account for display: it keeps the first three and last four characters with
        // Tool.getxing(active - 7) between them, so an 11-character account gives 3 + getxing(4) +
        // 4.
        int active = account.length();
        String yc = account.substring(active - 4, active);
        String phone = account.substring(0, 3) + Tool.getxing(active - 7) + yc;
        login_type.setText("手机号：" + phone);

        // The map step ignores its input and encodes url (or "" when the check fails) as a QR
        // bitmap 100dp wide; onSuccess puts it into iv_share, which loadBitmapFromView later
        // snapshots into every card footer.
        Single.just(Is.isNoEmptyAll(url) ? url : "")
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String bean) {
                        Bitmap syncEncodeQRCode = QRCodeEncoder.syncEncodeQRCode(Is.isNoEmptyAll(url) ? url : "", SizeUtils.dp2px(100));
                        return syncEncodeQRCode;
                    }
                })
                .compose(SlcRxJavaUtils.<Bitmap>applyOsAndroidSchedulers())
                .subscribe(new SimpleSingleObserver<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap syncEncodeQRCode) {
                        super.onSuccess(syncEncodeQRCode);
                        iv_share.setImageBitmap(syncEncodeQRCode);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The left title button only shows a placeholder toast.
        if (view.getId() == MResource.getIdByName(mContext, "id", "left_title")) {
            Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();

        } else if (view.getId() == MResource.getIdByName(mContext, "id", "left_save")) {

            // Saving needs at least one finished card; until the loading chain produces one, the
            // button reports failure.
            if (mBitmapList1.size() > 0) {
                saveViewToPic(rl);
            } else {
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*将当前卡片图片存为png图片*/
    private void saveViewToPic(View view) {
        // Writes card mIndexNumber from mBitmapList1 to JunLvShare<index>.png in the external
        // storage root; saving the same card again reuses the same file name.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        final File file = new File(path, "JunLvShare" + mIndexNumber + ".png");
        try {
            file.createNewFile();
            Bitmap bitmap = null;
            if (mBitmapList1.size() > 0) {
                bitmap = mBitmapList1.get(mIndexNumber);
            }

            OutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();

            // Media scan handshake: connect, scan the file once connected, then disconnect when
            // the scan completes. The connection field is assigned before connect, so both
            // callbacks can reach it.
            connectionClient = new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {
                    connection.scanFile(file.getAbsolutePath(), null);
                }

                @Override
                public void onScanCompleted(String path, Uri uri) {
                    connection.disconnect();

                }
            };
            connection = new MediaScannerConnection(mContext, connectionClient);
            connection.connect();
            // This toast appears as soon as the scan is requested, not after the scan finishes.
            Toast.makeText(mContext, "图片保存在" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the empty or partly written file when creating or writing it throws.
            file.delete();
            Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 依次请求网络图片并拼接成卡片图
     */
    private void requestWebPhotoBitmap1() {
        // Each step is posted to the root view's queue, so it runs on the UI thread. The next step
        // is posted only when this one completes, so images load strictly one after another in
        // mList order.
        mView.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mList.get(i).getImageUrl())) {
                    Glide.with(mContext).asBitmap().load(WholeConfig.configBean.getFileBaseUrl() + mList.get(i).getImageUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 获得Bitmap 加载完成
                            Matrix matrix = new Matrix();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Stretches the image to exactly 960x1320 without keeping its aspect
                            // ratio; for example, 480x660 gives sx = sy = 2, while a 960x1320
                            // image keeps the identity matrix.
                            float sx = 960f / width;
                            float sy = 1320f / height;
                            if (width != 960 || height != 1320) {
                                //长宽有变化，需要缩放
                                matrix.setScale(sx, sy);
                            }
                            Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);
                            imgBitmap1 = bitmap;

                            // Stacks the scaled image over a footer that is drawn afresh for every
                            // card from the current text block and QR view.
                            mBitmapList1.add(splitHorizontal(imgBitmap1, loadBitmapFromView()));
                            // The chain moves on only after this card has been stored.
                            loadNextOrShow();

                        }
                    });
                } else {
                    // An empty image URL skips the item without adding a card.
                    loadNextOrShow();
                }
            }
        });
    }

    private void loadNextOrShow() {
        // Advances to the next item while any remain. After the last one, it shows the cards if at
        // least one was built; otherwise the pager stays empty.
        if (i < mList.size() - 1) {
            i++;
            requestWebPhotoBitmap1();
        } else if (mBitmapList1.size() > 0) {
            getImage(mBitmapList1);
        }
    }

    /**
     * 将文本图片和二维码生成底部图片
     *
     * @return 960x280 的图片
     */
    private Bitmap loadBitmapFromView() {
        // 文本图片，缩放为 640x200
        int textWidth = ll_text_and_images.getWidth();
        int textHeight = ll_text_and_images.getHeight();
        // The bitmap takes the text block's current width and height, so this depends on the view
        // already having been measured.
        Bitmap textBitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);
        ll_text_and_images.layout(0, 0, textWidth, textHeight);
        ll_text_and_images.draw(textCanvas);
        int width = textBitmap.getWidth();
        int height = textBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Stretched to 640x200 without keeping the aspect ratio; for example, a 320x100 snapshot
        // scales by 2 on both axes.
        if (width != 640 || height != 200) {
            //长宽有变化，需要缩放
            matrix.setScale(640f / width, 200f / height);
        }
        Bitmap b = Bitmap.createBitmap(textBitmap, 0, 0, width, height, matrix, true);

        // 二维码，缩放为 200x200
        int qrWidth = iv_share.getWidth();
        int qrHeight = iv_share.getHeight();
        Bitmap qrBitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas qrCanvas = new Canvas(qrBitmap);
        iv_share.layout(0, 0, qrWidth, qrHeight);
        iv_share.draw(qrCanvas);
        int width1 = qrBitmap.getWidth();
        int height1 = qrBitmap.getHeight();
        Matrix matrix1 = new Matrix();
        // The QR snapshot is forced to 200x200 the same way.
        if (width1 != 200 || height1 != 200) {
            //长宽有变化，需要缩放
            matrix1.setScale(200f / width1, 200f / height1);
        }
        Bitmap b1 = Bitmap.createBitmap(qrBitmap, 0, 0, width1, height1, matrix1, true);

        // Footer layout: the text drawn at (60, 40) spans x 60 to 700 and y 40 to 240, and the QR
        // at (710, 40) spans x 710 to 910. Both fit inside the white 960x280 canvas.
        Bitmap bitmap = Bitmap.createBitmap(960, 280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(b, 60, 40, null);
        canvas.drawBitmap(b1, 710, 40, null);

        return bitmap;
    }

    /**
     * 上下拼接
     *
     * @param first  第一张图
     * @param second 第二张图
     * @return 拼接完成的图
     */
    public final Bitmap splitHorizontal(Bitmap first, Bitmap second) {
        // 1600 is 1320 for the image plus 280 for the footer; the second bitmap starts at y 1320,
        // so the two meet without a gap.
        Bitmap b = Bitmap.createBitmap(960, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE); // 整个图片背景设为白色

        // 第一张图绘制在顶部，第二张图绘制在其下方
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, 1320, null);

        return b;
    }

    /**
     * The parameter mList is the list of card bitmaps; inside this method and its listener it
     * hides the mList carousel field.
     */
    public void getImage(ArrayList<Bitmap> mList) {
        adapter = new ViewPagerCardAdapter(mContext, mList);//创建中间部分轮播适配器
        // The pager then starts at position size * 1000, which is 3000 for three cards, and
        // positions map back to cards by modulo, so 3000 shows card 0.
        mViewCard.setAdapter(adapter);
        // 预加载页数
        mViewCard.setOffscreenPageLimit(4);
        // 让ViewPager多个卡片间有边距, 由于 ViewPager 没有 divider, 故使用 margin 代替
        mViewCard.setPageMargin(30);
        // 让卡片2边的缩小的卡片显示
        mViewCard.setClipChildren(false);
        // 从中间位置开始显示
        mViewCard.setCurrentItem(mList.size() * 1000);
        // 定义动画
        mViewCard.setPageTransformer(true, new CardTransformer());

        //监听ViewPager中卡片切换的事件，记录当前卡片编号
        mViewCard.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Both branches store the current position, so mViewPagerIndex simply follows every
            // scroll callback.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position > mViewPagerIndex) {
                    mViewPagerIndex = position;
                } else if (position < mViewPagerIndex) {
                    mViewPagerIndex = position;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling settles (state 0, idle), the card index is currentItem modulo the
                // card count; with three cards, item 3004 gives card 1.
                if (state == 0) {// 当前未滚动
                    mViewPagerIndex = mViewCard.getCurrentItem();
                    mIndexNumber = mViewPagerIndex % mList.size(); // 获取当前卡片编号
                }
            }
        });

    }

    @Override
    public void getCarousel(ArrayList<CarouselBean> carouselBeanList) {
        // A null or empty list is ignored, so no cards are built and the save button keeps
        // reporting failure.
        if (carouselBeanList != null && carouselBeanList.size() > 0) {
            mList = carouselBeanList;
            // Starts the load chain at index i, which is 0 on first use.
            requestWebPhotoBitmap1();
        }
    }
}
