/*
 * Screen for composing a post from picked pictures and a line of text. imagePaths is the shared
 * model: picture paths followed by a blank entry that stands for the add cell, drawn by
 * PictureGridAdapter. Tapping that cell opens a dialog whose listeners receive this activity.
 * Gallery and camera results come back through onActivityResult, which rebuilds the list and
 * pushes it to the adapter with setPaths. Publishing checks the input, strips the blank entry,
 * shows progress and hands the picture at selectedIndex to the image loader with a
 * SendPictureCallback.
 */
package com.cytavan.tastefashion.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiitec.app.widgets.NoScrollGridView;
import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.ShowImage;
import com.cytavan.tastefashion.widgets.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AsyncImageLoader;
import unnamed.ChoosePhotoClickListener;
import unnamed.PageStatisticsHelper;
import unnamed.CancelDialogClickListener2;
import unnamed.ExitPageClickListener;
import unnamed.SendPictureCallback;
import unnamed.ImeToggleTask;
import unnamed.PictureGridAdapter;
import unnamed.TakePhotoClickListener;
import unnamed.ToastUtils;

/**
 * 发图片
 */
public class SendPictureActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private CircleImageView avatarView;
    private TextView nicknameView;
    private NoScrollGridView gridView;
    private EditText contentEdit;
    /**
     * Created empty in initViews and reached from outside through getShowImages.
     */
    private List<ShowImage> showImages;
    private AsyncImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private String currentPath;
    /**
     * Request code that onActivityResult matches to prepend cameraPath when the result is
     * RESULT_OK.
     */
    private final int takePhotoRequest = 0x301;
    private final int choosePhotoRequest = 0x302;
    private final int previewRequest = 0x303;
    /**
     * Starts true and is cleared when a result of code 2 fills the list to five entries and the
     * blank add entry is dropped.
     */
    private boolean canAddImage = true;
    /**
     * Picture paths in display order. The blank entry added in initViews sits last and marks the
     * add cell, so size() == 1 means no picture has been chosen yet. The adapter is refreshed with
     * setPaths after each change.
     */
    private List<String> imagePaths = new ArrayList<String>();
    private PictureGridAdapter pictureAdapter;
    /**
     * Index in imagePaths of the picture passed to uploadImage on publish; starts at 0 and changes
     * only through setSelectedIndex.
     */
    private int selectedIndex = 0;
    /**
     * Set through setCameraPath, and put first in imagePaths when the camera request returns
     * RESULT_OK.
     */
    private String cameraPath;

    /**
     * Static accessors give code outside the class read and write access to private fields. The
     * lists are returned as they are, so a caller that changes them changes this screen's state.
     */
    public static int getSelectedIndex(SendPictureActivity activity) {
        return activity.selectedIndex;
    }

    /**
     * Runs ImeToggleTask for the given field and text once, 300 ms later, on the background thread
     * of a new Timer created for each call.
     */
    public static void scheduleImeToggle(EditText contentEdit2, String string) {
        new Timer().schedule(new ImeToggleTask(contentEdit2, string), 300);


    }

    public static void setSelectedIndex(SendPictureActivity activity, int selected_Index) {
        activity.selectedIndex = selected_Index;
    }

    public static void setCurrentPath(SendPictureActivity activity, String capath) {
        activity.currentPath = capath;
    }

    public static void setCanAddImage(SendPictureActivity activity, boolean canAddImage2) {
        activity.canAddImage = canAddImage2;


    }

    public static List getImagePaths(SendPictureActivity activity) {
        return activity.imagePaths;
    }


    public static void setCameraPath(SendPictureActivity activity, String cameraPath2) {
        activity.cameraPath = cameraPath2;

    }

    public static List getShowImages(SendPictureActivity activity) {
        return activity.showImages;
    }

    public static EditText getContentEdit(SendPictureActivity activity) {
        return activity.contentEdit;
    }

    public static String getCurrentPath(SendPictureActivity sendPictureActivity) {
        return sendPictureActivity.currentPath;
    }

    private void initViews() {
        gridView = (NoScrollGridView) findViewById(R.id.sndpic_gridview);
        contentEdit = (EditText) findViewById(R.id.sndpic_et);
        avatarView = (CircleImageView) findViewById(R.id.sndpic_avatar);
        nicknameView = (TextView) findViewById(R.id.sndpic_nickname);
        displayOptions = AppUtils.getDisplayImageOptions();
        showImages = new ArrayList<ShowImage>();
        // Seeds the blank add entry so the grid shows the add cell before any picture is chosen.
        imagePaths.add("");
        pictureAdapter = new PictureGridAdapter(this, imagePaths, this);
        gridView.setAdapter(pictureAdapter);
        gridView.setOnItemClickListener(this);
        setTitleText("");
        // 设置头像和昵称
        avatarView.setImageUrl(AppUtils.getImageUrl(AppConfig.currentUser.getHeadImg()));
        nicknameView.setText(AppConfig.currentUser.getUserNickName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("imagePath.s:" + imagePaths.size());
        // Taps do nothing once the list holds five entries, and only the blank entry opens the
        // chooser; tapping a picture is ignored.
        if (imagePaths.size() < 5) {
            if (imagePaths.get(position).equals("")) {// 添加图片
                showPhotoChoiceDialog();
            }
        }
    }

    @Override
    public void onClick_Event(View v) {
        super.onClick_Event(v);
        switch (v.getId()) {
            case R.id.sndpic_do_btn:// 发表
                // One entry means only the blank add cell is present, so no picture has been
                // chosen.
                if (imagePaths.size() == 1) {
                    ToastUtils.showToast(SendPictureActivity.this, "请先选择图片~");
                    break;
                } else if (contentEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(SendPictureActivity.this, "请填写要发表的说说~");
                    break;
                }
                // Drops the blank entry before upload. Example: [a, b, blank] becomes [a, b], so
                // the progress reads 0/2 and selectedIndex 0 uploads a.
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (imagePaths.get(i).equals("")) {
                        imagePaths.remove(i);
                    }
                }
                progressDialog.setMessage("上传（0/" + imagePaths.size() + "）...");
                progressDialog.show();
                uploadImage(imagePaths.get(selectedIndex));
                scheduleImeToggle(contentEdit, "");
                break;
        }

    }

    /**
     * 拍照或选择图片
     */
    private void showPhotoChoiceDialog() {
        LinearLayout linear = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        // The layout is set on the window after show(), because the AlertDialog installs its own
        // content when it is first shown and would replace a layout set earlier.
        dialog.show();
        dialog.getWindow().setContentView(linear);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_title = (TextView) linear.findViewById(R.id.btmd_title);
        TextView tv_ok = (TextView) linear.findViewById(R.id.tv_dialog_ok);
        TextView tv_cancel = (TextView) linear.findViewById(R.id.tv_dialog_cancel);
        tv_title.setText("选择相片");
        // The ok view gets ChoosePhotoClickListener and the cancel view gets
        // TakePhotoClickListener; both receive the dialog so they can close it.
        tv_ok.setOnClickListener(new ChoosePhotoClickListener(SendPictureActivity.this, dialog));
        tv_cancel.setOnClickListener(new TakePhotoClickListener(SendPictureActivity.this, dialog));
    }

    /**
     * 确认是否退出此页面
     */
    private void showExitDialog() {
        LinearLayout linear = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bottom, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(linear);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_title = (TextView) linear.findViewById(R.id.btmd_title);
        TextView tv_ok = (TextView) linear.findViewById(R.id.tv_dialog_ok);
        TextView tv_cancel = (TextView) linear.findViewById(R.id.tv_dialog_cancel);
        tv_title.setText("退出此次编辑吗？");
        // The labels are swapped relative to the view ids. The ok view reads 取消 and runs
        // CancelDialogClickListener2; the cancel view reads 确认 and runs ExitPageClickListener.
        tv_ok.setText("取消");
        tv_cancel.setText("确认");
        tv_ok.setOnClickListener(new CancelDialogClickListener2(SendPictureActivity.this, dialog));
        tv_cancel.setOnClickListener(new ExitPageClickListener(SendPictureActivity.this, dialog));
    }

    /**
     * The loader is built once on first upload from screen width and height, both truncated to
     * int, and reused for later pictures.
     */
    public void uploadImage(String path) {
        if (imageLoader == null) {
            imageLoader = new AsyncImageLoader((int) AppConfig.screenWidth, (int) AppConfig.screenHeight);
        }
        // The result for this path goes to a SendPictureCallback that holds this activity, not
        // back to this method.
        imageLoader.loadBitmap(3, path, new SendPictureCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both switches run on every result. This one keys on resultCode 2 with an imgBundle in
        // the Intent; the next one keys on requestCode.
        switch (resultCode) {
            case 2:
                Bundle b = data.getBundleExtra("imgBundle");
                // If nothing is returned and nothing was chosen before, the list is left as it is.
                // An empty return while pictures are already present skips the rebuild but still
                // reaches the trim and setPaths below.
                if (((List) b.getSerializable("imagePath")).size() == 0 && imagePaths.size() <= 1) {
                    break;
                } else if (b != null
                        && ((List) b.getSerializable("imagePath")) != null
                        && ((List) b.getSerializable("imagePath"))
                        .size() != 0) {
                    // Rebuilds the list as the returned paths followed by the blank entry: [p1,
                    // p2] becomes [p1, p2, blank].
                    imagePaths.clear();
                    imagePaths.add("");
                    imagePaths.addAll(0, (List) b.getSerializable("imagePath"));
                }
                // Four pictures plus the blank entry make five. Index 4 is then the blank entry,
                // so removing it hides the add cell, and canAddImage is cleared.
                if (imagePaths.size() == 5) {// 删除添加
                    imagePaths.remove(4);
                    canAddImage = false;
                }
                pictureAdapter.setPaths(imagePaths);
                break;
        }
        // The camera result is handled separately by request code; the photo path was stored in
        // cameraPath before launching, so a successful result is taken with or without Intent data.
        switch (requestCode) {
            case takePhotoRequest:
                if (resultCode == RESULT_OK) {
                    // The newest photo goes first. Example: [a, b, c, blank] becomes [cam, a, b,
                    // c, blank], and removing index 4 drops the blank entry.
                    imagePaths.add(0, cameraPath);
                    if (imagePaths.size() == 5) {// 删除添加
                        imagePaths.remove(4);
                    }
                    pictureAdapter.setPaths(imagePaths);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of finishing; super.onBackPressed is not called.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up views by id.
        setContentView(R.layout.activity_sndpic);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-statistics record that onResume starts under the same name.
        PageStatisticsHelper.onPageEnd("SendPictureActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatisticsHelper.onPageStart("SendPictureActivity");
    }

}
