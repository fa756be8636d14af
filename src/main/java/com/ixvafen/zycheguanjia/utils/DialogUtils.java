/*
 * Builds and shows the app's dialogs: a re-login prompt, an OK/cancel confirmation, an update
 * prompt, a permission prompt that opens this app's system settings page, and a one-choice picker
 * that writes the chosen label into a caller's TextView. Most show methods keep their dialog in a
 * static field, and their click listeners and the query helpers read that field later. Showing a
 * second dialog of the same kind replaces the reference to the first. dismissDialog and
 * dialogIsDismiss need showDialog to have run first, and authorizationDialogIsDismiss needs
 * showAuthorizationDialog, because before that the field they read is still null.
 */
package com.ixvafen.zycheguanjia.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.zycheguanjia.LoginActivity;
import com.ixvafen.zycheguanjia.R;

/**
 * 弹出各种Dialog
 */
public class DialogUtils {
    /**
     * Set by showDialog and read by its button listener, dismissDialog and dialogIsDismiss. It
     * holds only the most recently shown re-login dialog.
     */
    private static AlertDialog dialog;
    /**
     * Set by showUpdateDialog. Both of its buttons dismiss through this field.
     */
    private static AlertDialog dialog_update;
    private static AlertDialog authorizationDialog;
    private static AlertDialog editTextDialog;
    /**
     * Set by showOutageDisposeDialog. Every option listener from outageDisposeTvClickDispose
     * dismisses through it, so they act on whichever picker was shown last.
     */
    private static AlertDialog outageDisposeDialog;

	/**
	 * The type argument does not affect the layout. Tapping the single button broadcasts an intent
	 * with action ExitApp, then starts LoginActivity, then dismisses the dialog.
	 */
	@TargetApi(21)
	public static void showDialog(final Context context, final int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		dialogLoadDataContent(context);
		View view;
		 view = LayoutInflater.from(context).inflate(
		 R.layout.testdialog, null);
		TextView tv_look = (TextView) view.findViewById(R.id.login_dialog_layout_tv);
		tv_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent in1 = new Intent();
				in1.setAction("ExitApp");
				context.sendBroadcast(in1);
				context.startActivity(new Intent(context,LoginActivity.class));
				// Dismisses whatever the static field holds at click time, which is the dialog
				// from the latest showDialog call.
				dialog.dismiss();
			}
		});
		builder.setView(view);
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Only the positive button reports back, so positiveButtonClicked must not be null. The
	 * negative button, the back key and a tap outside all close the dialog without any callback.
	 * The dialog is not kept in a field, so none of the other helpers can reach it.
	 */
	public static void ShowSelectDialog(Context context, String title, String msg, final PositiveButtonClicked
									   positiveButtonClicked){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				positiveButtonClicked.clicked(dialogInterface, i);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {

			}
		});
		builder.setCancelable(true);
		builder.create().show();
	}
	/**
	 * Receives the dialog and the button index that AlertDialog passes to the positive button,
	 * DialogInterface.BUTTON_POSITIVE.
	 */
	public interface PositiveButtonClicked{
		void clicked(DialogInterface dialogInterface, int i);
	}

	/**
	 * type is not read. version is saved only when the user taps cancel. The confirm path opens
	 * the download page and does not store anything.
	 */
	public static void showUpdateDialog(final Context context, final int type, final int
			version) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		dialogLoadDataContent(context);
		View view;
		view = LayoutInflater.from(context).inflate(
				R.layout.dialog_update_app, null);

		//取消
		TextView dismiss = (TextView) view.findViewById(R.id.dialog_update_app_tv_dismiss);
		dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stores the offered version under the key "version" before closing, so a caller
				// can later find out which version was declined.
				ShareParamUtils.putIntParam(context, "version", version);
				dialog_update.dismiss();
			}
		});

		//确定
		TextView tv_look = (TextView) view.findViewById(R.id.dialog_update_app_tv);
		tv_look.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://" +
						"a.app.qq.com/o/simple.jsp?pkgname=com.ixvafen.zycheguanjia"); // 一个活动要想作为浏览器，只需添加 Intent.CATEGORY_BROWSABLE 就可以
                intent.setData(content_url);
                // The first attempt uses a BROWSABLE intent typed as text/html. If startActivity
                // throws, for example because no activity handles it, the code retries with the
                // stock browser activity named explicitly. That second startActivity is not inside
                // a try, so a failure there propagates to the caller.
                try {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // setDataAndType sets both the URI and the MIME type. setData alone would
                    // clear the type, so this call replaces the setData call above.
                    intent.setDataAndType(content_url, "text/html");
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("1111", "inter exception");
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.setData(content_url);
                    intent2.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                    context.startActivity(intent2);
                }

				// Reached only if one of the two starts succeeded. If the fallback throws, the
				// dialog stays open.
				dialog_update.dismiss();
			}
		});
		builder.setView(view);
		dialog_update = builder.create();
		dialog_update.show();
	}

	public static void dialogLoginContent(final Context context) {
	}
	
	public static void dismissDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Returns true while the showDialog dialog is still on screen and false once it is gone.
	 */
	public static boolean dialogIsDismiss() {
		if (dialog.isShowing()) {
			return true;
		}
		return false;
	}
	
	public static void dialogLoadDataContent(final Context context) {
	}

    // 权限提示弹框
    public static void showAuthorizationDialog(final Context context) {
        Log.e("1511", "inter showAuthorizationDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view;
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_authorization_layout, null);
        TextView tv_look = (TextView) view
                .findViewById(R.id.dialog_authorization_layout_tv);
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAppDetailSettingIntent(context);
                authorizationDialog.dismiss();
            }
        });
        Log.e("1511", "--------------------");
        builder.setView(view);
        authorizationDialog = builder.create();
        authorizationDialog.show();
    }

    /**
     * The listener reads tv_content's text at click time and copies it into tv_show, then
     * dismisses outageDisposeDialog. For that reason it only suits option views that belong to the
     * dialog held in that field.
     */
    public static void outageDisposeTvClickDispose(final TextView tv_show,
                                                   final TextView tv_content) {
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_show.setText(tv_content.getText());
                outageDisposeDialog.dismiss();
            }
        });
    }

    /**
     * flag must be non-null because of the equals calls. The first matching branch sets the option
     * labels. A flag that matches no branch keeps the labels as the layout inflates them. For
     * example, FLAG_24_HOUR_NO_CONNECT shows four options, and FLAG_DISPLACEMENT_NO hides rows 2
     * and 3, leaving one.
     */
    public static void showOutageDisposeDialog(final Context context,
                                               final TextView tv, final String flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_outage_dispose_layout, null);

        LinearLayout ll1 = (LinearLayout) view
                .findViewById(R.id.dialog_outage_dispose_layout_ll1);
        LinearLayout ll2 = (LinearLayout) view
                .findViewById(R.id.dialog_outage_dispose_layout_ll2);
        LinearLayout ll3 = (LinearLayout) view
                .findViewById(R.id.dialog_outage_dispose_layout_ll3);
        LinearLayout ll4 = (LinearLayout) view
                .findViewById(R.id.dialog_outage_dispose_layout_ll4);
        TextView tv1 = (TextView) view
                .findViewById(R.id.dialog_outage_dispose_layout_tv_1);
        TextView tv2 = (TextView) view
                .findViewById(R.id.dialog_outage_dispose_layout_tv_low_voltage);
        TextView tv3 = (TextView) view
                .findViewById(R.id.dialog_outage_dispose_layout_tv_GPS);
        TextView tv4 = (TextView) view
                .findViewById(R.id.dialog_outage_dispose_layout_tv4);
        final TextView tv_dismiss = (TextView) view
                .findViewById(R.id.dialog_outage_dispose_layout_tv_dismiss);

        if (flag.equals(Constant.FLAG_OUTAGE_DISPOSE)) {
            tv1.setText("正常断电");
            tv2.setText("电瓶电压过低");
            tv3.setText("设备未接常电");
        } else if (flag.equals(Constant.FLAG_LONG_STOP)) {
            tv1.setText("正常停驶");
            tv2.setText("正常拔出设备");
            tv3.setText("设备异常");
        } else if (flag.equals(Constant.FLAG_24_HOUR_NO_CONNECT)) {
            tv1.setText("正常");
            tv2.setText("停车点无信号");
            tv3.setText("卡被拔出");
            // Only this branch makes row 4 visible. The other branches leave its visibility as the
            // layout inflates it.
            ll4.setVisibility(View.VISIBLE);
            tv4.setText("设备故障");
        } else if (flag.equals(Constant.FLAG_ER_YA)) {
            tv1.setText("正常停驶");
            tv2.setText("家庭地址范围");
            tv3.setText("公司地址范围");
        } else if (flag.equals(Constant.FLAG_DISPLACEMENT_NO)) {
            tv1.setText("正常触发");
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
        } else if (flag.equals(Constant.FLAG_DISASSE_MBLIE_NO)) {
            tv1.setText("正常拆机");
            tv2.setText("装机触发");
            ll3.setVisibility(View.GONE);
        }

        // 点击选项后把选中的文字写回tv并关闭弹框
        outageDisposeTvClickDispose(tv, tv1);
        outageDisposeTvClickDispose(tv, tv2);
        outageDisposeTvClickDispose(tv, tv3);
        // tv4 gets a listener in every case, even when row 4 is not shown.
        outageDisposeTvClickDispose(tv, tv4);

        // Closes the picker without changing tv.
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outageDisposeDialog.dismiss();
            }
        });

        builder.setView(view);
        outageDisposeDialog = builder.create();
        outageDisposeDialog.show();

    }

    /**
     * Returns the opposite of isShowing: true once the permission dialog is closed.
     */
    public static boolean authorizationDialogIsDismiss() {
        if (authorizationDialog.isShowing()) {
            return false;
        }
        return true;
    }

    // 返回权限提示dialog
    public static Dialog getDialog() {
        return authorizationDialog;
    }

    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity even when context is not an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two conditions together cover every SDK level, so exactly one branch always sets up
        // the intent. Level 9 and above use the app details settings action with a package URI.
        // Lower levels name the InstalledAppDetails activity directly and pass the package name as
        // an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent
                    .setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(localIntent);
    }

}
