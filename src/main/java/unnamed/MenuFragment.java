/*
 * Shows a paged, pull-to-refresh list of dishes and lets a logged-in user upload a recipe cover
 * photo. Pulling down resets page to 1 and pulling up increments it before each FrontPageTask run;
 * the adapter, the scroll listener and the row listeners all read this fragment's shared fields.
 * The cover path runs title tap, choice dialog, camera or gallery, crop into a temp file, then
 * decode and upload on a new thread, with onActivityResult linking the steps through three request
 * codes. The header button opens a bottom share dialog whose six entries each call shareToPlatform
 * with a different platform name.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.FrontData;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;
import com.cytavan.tastefashion.ui.activity.ProductSearchActivity;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.android_framework.sharesdk.CustomerPlatform;
import com.zq.android_framework.sharesdk.OnekeyShareTheme;
import com.zq.android_framework.sharesdk.ShareInfo;
import com.zq.android_framework.sharesdk.ShareTo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends  Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView> {
	PullToRefreshListView listView;
	MenuAdapter2 adapter;
	List<FrontData> dishes;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	/**
	 * Current page; onPullDownToRefresh resets it to 1 and onPullUpToRefresh adds 1 before
	 * starting FrontPageTask.
	 */
	int page=1;
	TextView titleView;
	CacheHelper userStore;

    File outputFile = new File(Environment.getExternalStorageDirectory(),"op.jpg");
    /**
     * imageFileName and imageFilePath are set by CameraClickListener before the camera starts and
     * read back when its result arrives.
     */
    String imageFileName;
    String imageFilePath;

    /**
     * These codes route onActivityResult; CameraClickListener passes 769 as a literal, so it has
     * to stay equal to requestCamera.
     */
    private final int requestCamera = 769;
    private final int requestGallery = 770;
    private final int requestCrop = 771;

    /**
     * Bottom sheet holding the six share entries, created in initShareDialog.
     */
    private BottomAnimDialog shareDialog;
    private ImageButton shareButton;
    private LinearLayout shareQqLayout;
    private LinearLayout shareQzoneLayout;
    private LinearLayout shareSinaLayout;
    private LinearLayout shareTencentLayout;
    private LinearLayout shareWechatLayout;
    private LinearLayout shareMomentsLayout;
    private EditText searchBox;
    /**
     * Replaced on every toggleAnimation call.
     */
    private SpringSystem animator;

    // Flips the animation's end value between 0 and 1, then flips it back after a short delay
    void toggleAnimation(View v) {
        // A new SpringSystem and spring are built on each call, and the ScaleListener added below
        // is given the view to animate.
        animator = SpringSystem.create();
        Spring animationValue = animator.createSpring();
        animationValue.setSpringConfig(AppConfig.defaultSpringConfig);
        animationValue.addListener(new ScaleListener(this,v));
        ToggleRunnable2 toggleRunnable = new ToggleRunnable2(this,animationValue);
        if (animationValue.getCurrentValue()==0) {
            animationValue.setEndValue(1);
            (new Handler()).postDelayed(toggleRunnable, 50);
        } else {
            animationValue.setEndValue(0);
            (new Handler()).postDelayed(toggleRunnable, 50);
        }
    }

	/**
	 * Must run once the fragment has an activity, and initShareDialog has to come before the share
	 * layouts are looked up inside shareDialog.
	 */
	private void initViews(View view, LayoutInflater inflater) {
        userStore = CacheHelper.getInstance(getActivity());
        ShareSDK.initSDK(getActivity());
        titleView = (TextView) view.findViewById(R.id.tv_page_title);
        titleView.setText("上传\r\n菜谱");
		progressDialog = new ProgressDialog(getActivity());
        initShareDialog();
		imageOptions = AppUtils.getDisplayImageOptions();
		// The adapter receives this same list object, so items later added to dishes show up in
		// the list view.
		dishes = new ArrayList<FrontData>();
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_product_list);
		shareButton = (ImageButton) view.findViewById(R.id.imbtn_edit);
        shareQqLayout = (LinearLayout) shareDialog.findViewById(R.id.layout_share_qq);
        shareQzoneLayout = (LinearLayout) shareDialog.findViewById(R.id.layout_share_qzone);
        shareSinaLayout = (LinearLayout) shareDialog.findViewById(R.id.layout_share_sina);
        shareTencentLayout = (LinearLayout) shareDialog.findViewById(R.id.layout_share_tencent);
        shareWechatLayout = (LinearLayout) shareDialog.findViewById(R.id.layout_share_wechat);
        shareMomentsLayout = (LinearLayout) shareDialog.findViewById(R.id.layout_share_momoments);
        shareButton.setImageResource(R.drawable.menu_add);
		adapter = new MenuAdapter2(this,dishes, inflater);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
        searchBox = (EditText) view.findViewById(R.id.et_search);
        searchBox.setHint(R.string.product_search);
        shareButton.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        shareQqLayout.setOnClickListener(this);
        shareQzoneLayout.setOnClickListener(this);
        shareSinaLayout.setOnClickListener(this);
        shareTencentLayout.setOnClickListener(this);
        shareWechatLayout.setOnClickListener(this);
        shareMomentsLayout.setOnClickListener(this);
		imageLoader = ImageLoader.getInstance();
		// Pauses image loading while the user drags the list and resumes it when scrolling stops.
		ScrollPauseListener scrollListener = new ScrollPauseListener(this);
		listView.setOnScrollListener(scrollListener);
        titleView.setOnClickListener(new TitleClickListener(this));
	}

    /**
     * Builds a ShareInfo for one platform and opens the one-key share panel. Besides the given
     * fields it adds one custom entry whose click goes to QrCodeClickListener6, and url serves as
     * both the link and the web address.
     */
    private void shareToPlatform(String platform, Context context, String shareTitle, String url, String content, String imagePath, String imageUrl){
        shareDialog.dismiss();
        ShareInfo info = new ShareInfo();
        info.setAppName("食潮汇");
        info.setCode("");
        info.setContent(content);
        info.setIconId(R.drawable.ic_launcher);
        info.setContext(context);
        info.setImgPath(imagePath);
        info.setImgUrl(imageUrl);
        info.setPlatform(platform);
        info.setShareTitle(shareTitle);
        info.setSilent(false);
        info.setUrl(url);
        info.setWebUrl(url);
        info.setShareTheme(OnekeyShareTheme.CLASSIC);
        List<CustomerPlatform> logos = new ArrayList<CustomerPlatform>();
        CustomerPlatform customerPlatform = new CustomerPlatform();
        customerPlatform.setCustomerLogo("logo_code");
        customerPlatform.setCustomerName("二维码");
        customerPlatform.setCustomerListener(new QrCodeClickListener6(this,context));
        logos.add(customerPlatform);
        info.setPlatforms(logos);
        info.setHasButton(false);
        info.setHasTopTitle(true);
        ShareTo.showOnekeyshare(info);
    }

    /**
     * Any earlier cover bitmap is recycled and dropped before decoding, so only one is held at a
     * time. When decoding yields null, such as for an unreadable file, nothing is shown or
     * uploaded; otherwise a progress dialog appears and UploadRunnable runs on a new thread.
     */
    private void uploadCover(Uri photoUri) {
        if (coverBitmap != null) {
            if (!coverBitmap.isRecycled())
                coverBitmap.recycle();
            coverBitmap = null;
        }
        coverBitmap = decodeBitmap(getActivity(), photoUri);

        if (coverBitmap != null) {
            progressDialog.setMessage("正在上传......");
            System.out.println("uri:" + photoUri);
            progressDialog.show();
            new Thread(new UploadRunnable(this)).start();
        }
    }

    /**
     * Latest decoded cover; uploadCover recycles the previous one before replacing it.
     */
    Bitmap coverBitmap;

    /**
     * Shows the dialog first and then puts the custom layout into its window; the dialog is handed
     * to both listeners so each can dismiss it.
     */
    final void showCoverDialog() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cover, null);
        Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_menu_title = (TextView) root.findViewById(R.id.tv_dialog_title);
        TextView tv_menu_open_gallery = (TextView) root.findViewById(R.id.tv_pick_from_gallery);
        TextView tv_menu_open_camera = (TextView) root.findViewById(R.id.tv_take_photo);
        tv_menu_title.setText("选择菜谱封面");
        tv_menu_open_gallery.setOnClickListener(new GalleryClickListener(this,dialog));
        tv_menu_open_camera.setOnClickListener(new CameraClickListener(this,dialog));
    }

    Uri photoUri;

    /**
     * Stores the target in photoUri as well as returning it, because onActivityResult uploads from
     * photoUri once requestCrop returns.
     */
    private Uri createCropUri() {
        File cropFile = createTempFile();
        photoUri = cropFile != null ? Uri.fromFile(cropFile) : null;
        return photoUri;
    }

    /**
     * Returns temp.jpg in the external storage root when storage is mounted, else null; every crop
     * reuses this same file, and createNewFile leaves an existing one in place.
     */
    private File createTempFile() {
        File r = null;
        if (isSdCardMounted()) {
            File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
            r = file;
        }
        return r;
    }

    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Decodes the whole stream at full size through the content resolver; returns null when either
     * argument is null, the Uri cannot be opened, or the data cannot be decoded.
     */
    public Bitmap decodeBitmap(Context context, Uri picUri) {
        Bitmap bitmap = null;
        if (context != null && picUri != null) {
            try {
                bitmap = BitmapFactory.decodeStream(context.getContentResolver()
                        .openInputStream(picUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void initShareDialog(){
        shareDialog = new BottomAnimDialog(getActivity(), R.style.BottomAnimDialog);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Asks a crop activity for a 4:3 selection scaled to 400 by 300 pixels and written as JPEG to
     * the temp file instead of returned in the intent; without mounted storage nothing starts.
     */
    public void cropImage(Uri uri) {
        Uri cropUri = createCropUri();
        if (cropUri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, requestCrop);
    }


	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
		// Back to the first page before reloading.
		page=1;
		new FrontPageTask(this).execute();

	}

	/**
	 * Loads with the current page value unchanged.
	 */
	public void loadDishes() {
		new FrontPageTask(this).execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
		// Moves to the next page; after one pull-down and two pull-ups the task runs with page 3.
		page++;
		new FrontPageTask(this).execute();

	}

    public ProgressDialog progressDialog;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results go to cropImage with the picked Uri, camera results with the file the
        // camera wrote, and crop results to uploadCover; a result other than RESULT_OK at any step
        // ends the chain.
        switch (requestCode) {
            case requestGallery:
                // The gallery's picked Uri arrives in the data intent, so that intent must be
                // present.
                if (resultCode == getActivity().RESULT_OK&& data!=null) {
                    cropImage(data.getData());
                }
                break;
            case requestCamera:
                // The camera wrote to the file named by EXTRA_OUTPUT, so this branch crops that
                // file whether or not a data intent came back.
                if (resultCode ==getActivity().RESULT_OK) {
                    cropImage(Uri.parse("file://"+imageFilePath));
                }
                break;
            case requestCrop:
                if (resultCode==getActivity().RESULT_OK) {
                   // photoUri was set by createCropUri when the crop started.
                   uploadCover(photoUri);
                }
                break;
        }
	}

	@Override
	public void onClick(View v) {
		// Each share entry closes the dialog and shares the same title, link, text and image,
		// differing only in platform name; the edit button opens the share dialog and the search
		// box opens the search screen with MenuFragment as its search extra.
		switch (v.getId()) {
            case R.id.layout_share_qq:
                shareDialog.dismiss();
                shareToPlatform("QQ", getActivity(), "名厨私房菜", "http://m.menushare.example/menus/", "你所不知道的名厨私下料理", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.layout_share_qzone:
                shareDialog.dismiss();
                shareToPlatform("QZone", getActivity(), "名厨私房菜", "http://m.menushare.example/menus/", "你所不知道的名厨私下料理", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.layout_share_sina:
                shareDialog.dismiss();
                shareToPlatform("SinaWeibo", getActivity(), "名厨私房菜", "http://m.menushare.example/menus/", "你所不知道的名厨私下料理", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.layout_share_tencent:
                shareDialog.dismiss();
                shareToPlatform("TencentWeibo", getActivity(), "名厨私房菜", "http://m.menushare.example/menus/", "你所不知道的名厨私下料理", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.layout_share_wechat:
                shareDialog.dismiss();
                shareToPlatform("Wechat", getActivity(), "名厨私房菜", "http://m.menushare.example/menus/", "你所不知道的名厨私下料理", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
            case R.id.layout_share_momoments:
                shareDialog.dismiss();
                shareToPlatform("WechatMoments", getActivity(), "名厨私房菜", "http://m.menushare.example/menus/", "你所不知道的名厨私下料理", null, "http://dashboard.mob.com/Uploads/58630aa9d2c7663c674f1a7e5296260c.png");
                break;
		case R.id.imbtn_edit:
            shareDialog.show();
			break;
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), ProductSearchActivity.class);
                intent.putExtra("search", "MenuFragment");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initViews needs this inflater because the adapter inflates its rows with it.
		View root = inflater.inflate(R.layout.fragment_dishlist, null);
		initViews(root, inflater);
		return root;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts 1 from position to get the dish index, so position 1 opens dishes[0].
		Intent intent = new Intent(getActivity(),MenuDetailsActivity.class);
        intent.putExtra("MenuID",dishes.get(position-1).getArticleID());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
