/*
 * Process-wide mutable static settings that other classes read and write directly: screen metrics,
 * the signed-in user, the chosen city, upload directories on external storage, device identity and
 * last known position, and one shared spring setting. For example, FrontPageServiceImpl reads
 * currentUser and guid, and LocationReceiver overwrites latitude, longitude and address.
 */
package unnamed;

import android.os.Environment;

import com.cytavan.tastefashion.model.User;
import com.facebook.rebound.SpringConfig;

public class AppConfig {
	// 通用参数
	public static float screenDensity;
    public static float screenWidth;
	public static float screenHeight;
	// 用户信息
	public static User currentUser;
	// 选择城市 ============================================
	public static String cityName;	// 当前城市
	// 上传路径 ============================================
	public static String uploadPath = "/com.cytavan.tastefashion/uploadfiles";
    /**
     * These directory paths are built once, when the class loads, from the external storage root
     * at that moment.
     */
    public static String uploadDir = Environment.getExternalStorageDirectory() + "/file/tastefashion/uploadfiles";
	public static String externalUploadDir = Environment.getExternalStorageDirectory() + "/file/tastefashion/uploadfiles";
	// apk上传路径
	public static String apkUploadDir = Environment.getExternalStorageDirectory() + "/file/tastefashion/apkuploadfiles";
	// 照片最多允许上传数量
	public static int maxImageCount = 10;
	// 推送信息 ============================================
	public static String deviceToken = "";
	/**
	 * Starts as an empty string rather than null, so it can be sent before a real value is
	 * assigned.
	 */
	public static String guid = "";	// Device的唯一编号
	public static String latitude = "";
	public static String longitude = "";
	public static String address = "";
	// 微信
	public static String wechatAppId = "YOUR_WECHAT_APP_ID";	// 微信的AppId
	/**
	 * Built from Origami tension 40 and friction 3; because it is final and static, every user of
	 * it shares this one instance.
	 */
	public static final SpringConfig defaultSpringConfig = SpringConfig.fromOrigamiTensionAndFriction(40.0, 3.0);
}
