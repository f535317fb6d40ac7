/*
 * Builds and shows the app's modal prompts, each as a static call that creates an AlertDialog in
 * the shared dialog style, colours its buttons once it is showing, and shows it inside a try block
 * that logs any failure to ExceptionTrack. The block, ignore and unblock prompts turn a "Yes" into
 * a server request through the shared API service, and the caller's ResponseListener receives the
 * reply. The other prompts act locally: they finish or exit activities, reset shared AppState and
 * PreferenceStore values, or clear a search form.
 */
package com.seldenor.common;

import RetrofitBase.BmApiInterface;
import RetrofitBase.ResponseListener;
import RetrofitBase.ApiClient;
import RetrofitBase.ThreadJsonAdapter;
import RetrofitBase.BinaryImageJsonAdapter;

import Util.SharedHelpers;
import Util.Helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.revamplogin.SplashScreenActivity;
import com.seldenor.search.Search_Fragment;

import parser.UnblockResponse;
import parser.DeleteIgnoreResponse;
import parser.ApiResponse4;

import storage.PreferenceStore;
import webservice.ApiParamBuilder;

import retrofit2.Call;

// Builds the common alert and confirmation dialogs
public class Show_Common_Alert_Dialog {
    /**
     * One API service instance, created when the class loads and shared by every request these
     * dialogs send.
     */
    private static final BmApiInterface RetroApiCall = (BmApiInterface) SharedHelpers.createService(BmApiInterface.class);

    /**
     * Shows the number as the message with only a "Cancel" button, so the dialog starts no call
     * and only closes.
     */
    public static void CallNow(final Activity activity, String mobilenotxt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setTitle("Call Now");
        builder.setMessage(mobilenotxt);
        // The listener is empty because AlertDialog buttons dismiss the dialog on their own.
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
            }
        });
        final AlertDialog alertDialog = builder.create();
        try {
            // Buttons exist only once the dialog is shown, so their colour is set in the show
            // listener rather than on the builder.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                }
            });


            // Any exception from show(), such as the activity's window already being gone, is
            // logged rather than passed to the caller.
            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Resolves the string resource and hands the text to the String overload, so pressing the
     * button or cancelling also finishes the activity.
     */
    public static void bouncingAlert(final Activity activity, int alert, String buttonText) {
        bouncingAlert(activity, activity.getResources().getString(alert), buttonText);
    }

    // Set Block Confirmation Dialog
    public static void setBlockAlert(final Activity activity, String strmsg, final ResponseListener req_receiver, final String BlockMatriId) {
        // Asks before blocking a profile, and on "Yes" sends the block request for BlockMatriId
        // whose reply goes to req_receiver with code 1261.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);

        // The message is parsed as HTML, so callers can pass markup such as bold text for the
        // profile name.
        Spanned blockConfirmText = Constants.fromAppHtml(strmsg);
        builder.setMessage(blockConfirmText);
        // Not cancelable, so back or an outside tap cannot close it and only "Yes" or "No" can.
        builder.setCancelable(false);
        builder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                // Declining clears the AppState chat_block flag so the block attempt does not stay
                // marked as pending.
                if (AppState.getInstance().chat_block) {
                    AppState.getInstance().chat_block = false;
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Posting the request to the current thread's Handler lets the click finish and
                // the dialog close before the call is built.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The first API argument is "~" given to appendPrefix, followed by the app
                        // version code.
                        StringBuilder tokenBuilder = new StringBuilder();
                        BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
                        // The same number, 1261, goes into the request parameters and to enqueue,
                        // so the reply can be matched to this request.
                        Call<ApiResponse4> call = RetroApiCall.appblock(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().withCode(1261, new String[]{"blocked_profile", BlockMatriId})));
                        ApiClient.getInstance().enqueue(call, req_receiver, 1261);
                    }
                });
            }
        });

        final AlertDialog alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                    // "Yes" uses the theme orange and "No" the subtitle colour.
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.mat_font_subtitle, button);
                }
            });


            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Set Ignore Confirmation Dialog
    public static void setIgnoreAlert(final Activity activity, String strmsg, final ResponseListener req_receiver, final String IgnoreMatriId, final int type) {
        // Asks before an ignore action; type picks the request, so 1 deletes IgnoreMatriId from
        // the ignore list and any other value ignores that profile.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);


        Spanned ignoreConfirmText = Constants.fromAppHtml(strmsg);
        builder.setMessage(ignoreConfirmText);
        // As with the block prompt, only the two buttons can close it.
        builder.setCancelable(false);
        builder.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: type 1 sends IGNORE_MULTIPLE_DELETE with code 1323, while type
                        // 0 sends IGNORED_PROFILE with code 1214 to the same listener.
                        if (type == 1) {
                            Bundle createFeedbackBun = Helpers.bundleOfString("urlConstant", "IGNORE_MULTIPLE_DELETE");
                            createFeedbackBun.putString("MultipleDeleteMatriId", IgnoreMatriId);
                            StringBuilder tokenBuilder = new StringBuilder();
                            BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
                            // IgnoreMatriId is the only value in the parameter array, so one id or
                            // whatever list format the caller built is sent unchanged.
                            Call<DeleteIgnoreResponse> call = RetroApiCall.appdeleteignore(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().withKey("IGNORE_MULTIPLE_DELETE", new String[]{IgnoreMatriId})));
                            ApiClient.getInstance().enqueue(call, req_receiver, 1323);
                            // Only the delete request is also kept in ApiClient.pendingCalls; the
                            // ignore request is not added.
                            ApiClient.pendingCalls.add(call);
                        } else {
                            StringBuilder tokenBuilder = new StringBuilder();
                            BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
                            Call<ApiResponse4> call = RetroApiCall.getIgnoreProfileAPI(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().withKey("IGNORED_PROFILE", new String[]{IgnoreMatriId})));
                            ApiClient.getInstance().enqueue(call, req_receiver, 1214);
                        }
                    }
                });
            }
        });
        final AlertDialog alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.mat_font_subtitle, button);
                }
            });


            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Set UnBlock Confirmation Dialog
    public static void setUnBlockAlert(final Activity activity, String strmsg, final ResponseListener req_receiver, final String UnBlockMatriId) {
        // Asks before unblocking UnBlockMatriId; on "Yes" the unblock request goes out with code
        // 1262 and its reply goes to req_receiver.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        Spanned unblockConfirmText = Constants.fromAppHtml(strmsg);
        builder.setMessage(unblockConfirmText);
        builder.setCancelable(false);
        // These button labels are literal text, not string resources like those in the block and
        // ignore prompts.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder tokenBuilder = new StringBuilder();
                        BinaryImageJsonAdapter.appendPrefix(tokenBuilder, "~");
                        // Built like the block request, with code 1262 and the "unblock_profile"
                        // key in place of 1261 and "blocked_profile".
                        Call<UnblockResponse> call = RetroApiCall.unblockfromVP(tokenBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiParamBuilder().withCode(1262, new String[]{"unblock_profile", UnBlockMatriId})));
                        ApiClient.getInstance().enqueue(call, req_receiver, 1262);
                    }
                });
            }
        });
        final AlertDialog alertDialog = builder.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.mat_font_subtitle, button);
                }
            });

            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Alert Dialog for Exit Alert dialog
    public static void showAlertDialog(String title, final Activity activity) {
        // Exit prompt: "No" only closes the dialog, and "Exit" finishes the activity, first
        // clearing exit-time state when AppState.AppExit is set.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        alert.setMessage(title);
        alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When AppExit is set, this run resets it to false, empties the stored offer value
                // and sets the three registration-progress keys to "0".
                if (AppState.getInstance().AppExit) {
                    // Tells SplashScreenActivity that the app is closing; the web-apps exit prompt
                    // does not set this flag.
                    SplashScreenActivity.Companion.setCloseApp(true);
                    PreferenceStore.edit();
                    PreferenceStore.putString("offervalue", "");
                    AppState.getInstance().AppExit = false;

                    // PreferenceStore.edit() is called before each putString here, following the
                    // store's edit-then-put pattern.
                    PreferenceStore.edit();
                    PreferenceStore.putString("REG_SEC_INCOMPLETE", "0");
                    PreferenceStore.edit();
                    PreferenceStore.putString("REG_THRD_INCOMPLETE", "0");
                    PreferenceStore.edit();
                    PreferenceStore.putString("REG_INCOMPLETE_TIME", "0");
                }
                // The activity finishes with anim_window_in as its enter animation and no exit
                // animation.
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_window_in, 0);
            }
        });
        final AlertDialog alertDialog = alert.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                }
            });
            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Alert Dialog for Exit edit/create profile
    public static void showAlertDialogForEditCancel(String title, final Activity activity) {
        // Confirms leaving profile edit; "Yes" restores the photo state and the edit counters,
        // then finishes the activity and drops unsaved changes.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        alert.setMessage(title);
        alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // If the in-memory photo URL was lost, it is reloaded from the "PPUrl" preference,
                // so the temporary copy below is not left null when the preference has a value.
                if (AppState.getInstance().Member_PP_Url == null) {
                    AppState instance = AppState.getInstance();
                    PreferenceStore.load();
                    instance.Member_PP_Url = (String) PreferenceStore.getValue(null, "PPUrl");
                }
                //Own profile photo rotation code
                AppState.getInstance().Member_PP_Temp_Url = AppState.getInstance().Member_PP_Url; // storing actual value when screen open and initial value when user change anything in Photos tab and  came back to show initial value and changes should not be reflected.
                // Resetting the edit screens' static counters to zero means the next edit session
                // starts fresh rather than carrying over this session's counts.
                OwnProfileEdit.tempCnt = 0;
                ActivityEditProfile.RightCounter = 0;
                ActivityEditProfile.LeftCounter = 0;
                activity.finish();
            }
        });
        final AlertDialog alertDialog = alert.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                }
            });
            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Alert Dialog for Reset Confirm Alert dialog
    public static void showAlertDialogForReset(String title, final Fragment activity) {
        // The fragment must be attached, since its context builds the dialog, and it must be a
        // Search_Fragment or the "Yes" cast fails.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity.getContext(), R.style.MyAlertDialogStyle);
        alert.setMessage(title);
        alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // "Yes" clears the refine-search form, and AppState.isRefineResetted then records that the
        // form was reset.
        alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Search_Fragment) activity).resetRefineSearchForm();
                AppState.getInstance().isRefineResetted = true;

            }
        });
        final AlertDialog alertDialog = alert.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                    // Colours come from the app-wide context rather than the fragment's context,
                    // so both buttons get theme orange.
                    button.setTextColor(ActivityCompat.getColor(BmAppstate.getInstance().getContext(), R.color.theme_orange));
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    button.setTextColor(ActivityCompat.getColor(BmAppstate.getInstance().getContext(), R.color.theme_orange));
                }
            });
            alertDialog.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Alert Dialog for Exit Alert dialog - for webapps
    public static void showAlertDialogWebApps(String title, final Activity activity) {
        // Exit prompt for web-app screens: like showAlertDialog, but it closes the whole task and
        // notifies other components instead of finishing one activity.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        alert.setMessage(title);
        alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same preference reset as showAlertDialog, without the splash-screen close flag.
                if (AppState.getInstance().AppExit) {
                    PreferenceStore.edit();
                    PreferenceStore.putString("offervalue", "");
                    AppState.getInstance().AppExit = false;

                    PreferenceStore.edit();
                    PreferenceStore.putString("REG_SEC_INCOMPLETE", "0");
                    PreferenceStore.edit();
                    PreferenceStore.putString("REG_THRD_INCOMPLETE", "0");
                    PreferenceStore.edit();
                    PreferenceStore.putString("REG_INCOMPLETE_TIME", "0");
                }
                // finishAffinity closes this activity and those below it in the same task.
                activity.finishAffinity();
                Intent intent = new Intent();
                // Broadcasts the finish action so any registered receiver can close too.
                intent.setAction("com.seldenor.ACTION_FINISH");
                activity.sendBroadcast(intent);
            }
        });
        final AlertDialog alertDialog = alert.create();
        try {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                }
            });
            // No dialog is shown once the activity is finishing, and nothing is logged in that
            // case.
            if (!activity.isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows a one-button message after which the activity always ends, whether the user presses
     * the button or cancels.
     */
    public static void bouncingAlert(final Activity activity, String alert, String buttonText) {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);

        alertbox.setMessage(alert);

        // Pressing the button finishes the activity that showed the dialog.
        alertbox.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        final AlertDialog reset = alertbox.create();
        try {
            reset.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    Button button = reset.getButton(AlertDialog.BUTTON_POSITIVE);

                    ThreadJsonAdapter.setButtonTextColor(activity, R.color.theme_orange, button);
                }
            });
            // The dialog stays cancelable, so back or an outside tap reach this listener, which
            // also finishes the activity.
            reset.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    activity.finish();
                }
            });
            reset.show();
        } catch (Exception e) {ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
