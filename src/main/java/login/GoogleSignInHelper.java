/*
 * Handles Google sign-in for login and for binding an account, on behalf of a host activity.
 * attach stores the activity and builds the Google client and the FirebaseAuth instance, so it
 * must be called before the start methods. startGoogleLogin and startBindGoogle show a progress
 * dialog and launch the sign-in screen with request code 9001 or 9002. The host must forward
 * onActivityResult, which turns the returned ID token into a Firebase credential. A successful
 * Firebase sign-in hands the uid to IAuthService for login or binding, and a failure closes the
 * dialog and shows a toast.
 */
package login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.galderia.su.ui.login.activity.EmailLoginActivity;
import com.galderia.su.ui.login.activity.LoginActivity;
import com.galderia.su.ui.me.setting.activity.account.AccountManagerActivity;

public class GoogleSignInHelper {

    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    /**
     * Set by attach and cleared by detach. The dialog helpers act only when it is one of three
     * known activity types.
     */
    private Activity activity;
    private String tag = getClass().getSimpleName();

    /**
     * Closes the dialog only for these three activity types; for any other activity it does
     * nothing.
     */
    private void dismissDialogs() {
        if (activity instanceof EmailLoginActivity) {
            ((EmailLoginActivity) activity).getDialogManager().dismissDialog();
        }
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).getDialogManager().dismissDialog();
        }
        if (activity instanceof AccountManagerActivity) {
            ((AccountManagerActivity) activity).getDialogManager().dismissDialog();
        }
    }

    // 使用Firebase Auth完成登录，获取用户信息
    private void loginWithGoogle(String idToken) {
        // The null second argument means only the ID token is used, with no access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // 登录成功
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            // Passes the Firebase uid as both of the first two arguments, together
                            // with the original Google ID token.
                            ServiceManager.getService(IAuthService.class).ThirdLogin(user.getUid(), user.getUid(), idToken, 4);
                        } else {
                            // 登录失败
                            // The exception text is added when there is one.
                            if (task.getException() != null) {
                                showError("Google Login failed: " + task.getException().getMessage());
                            } else {
                                showError("Google Login failed ");
                            }
                        }
                    }
                });
    }

    private void bindGoogleAccount(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // 登录成功
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            String email = user.getEmail();
                            String name = user.getDisplayName();
                            // The email falls back to the display name, and to "" when both are
                            // empty, so bindGoogle never receives a null email.
                            if (TextUtils.isEmpty(email)) {
                                if (!TextUtils.isEmpty(name)) {
                                    email = name;
                                } else {
                                    email = "";
                                }
                            }
                            ServiceManager.getService(IAuthService.class).bindGoogle(user.getUid(), user.getUid(), email);
                        } else {
                            // 登录失败
                            if (task.getException() != null) {
                                showError("Google bind failed: " + task.getException().getMessage());
                            } else {
                                showError("Google bind failed ");
                            }
                        }
                    }
                });
    }

    // 初始化Google登录客户端
    private void initClient(){
        // requestIdToken with the web client id makes getIdToken return the token that the
        // credential needs.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.firebase_android_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions);
        firebaseAuth = FirebaseAuth.getInstance();
    }

    private void showLoadingDialog(String text){
        if (activity instanceof EmailLoginActivity) {
            ((EmailLoginActivity) activity).getDialogManager().showProgressDialog(activity, text);
        }
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).getDialogManager().showProgressDialog(activity, text);
        }
        if (activity instanceof AccountManagerActivity) {
            ((AccountManagerActivity) activity).getDialogManager().showProgressDialog(activity, text);
        }
    }

    /**
     * Uses fields set by initClient, so attach must have run first. Results come back through
     * onActivityResult with code 9002.
     */
    public void startBindGoogle(){
        // 签出任何已经登录的Google账号
        if (firebaseAuth.getCurrentUser() != null) {
            // Signs out of both Firebase and the Google client, but only when Firebase already has
            // a user. The sign-in screen is launched without waiting for the sign-out to complete.
            firebaseAuth.signOut();
            googleSignInClient.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    LogUtil.warn(tag, ":onComplete ");
                }
            });
        }
        showLoadingDialog(activity.getString(R.string.loading_toast_02));
        // 发起Google登录活动
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 9002 routes the result to bindGoogleAccount in onActivityResult.
        activity.startActivityForResult(signInIntent, 9002);
    }

    public void startGoogleLogin(){
        // 签出任何已经登录的Google账号
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseAuth.signOut();
            googleSignInClient.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    LogUtil.warn(tag, ":onComplete ");
                }
            });
        }
        showLoadingDialog(activity.getString(R.string.loading_toast_02));
        // 发起Google登录活动
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Request code 9001 routes the result to loginWithGoogle in onActivityResult.
        activity.startActivityForResult(signInIntent, 9001);
    }

    /**
     * Other request codes are ignored. On an ApiException the status code is toasted and the
     * progress dialog is closed, because no Firebase step follows.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9001) { // 9001是您在发起登录请求时自定义的请求码
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Google登录成功，使用Firebase Auth进行登录认证
                loginWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                // Google登录失败处理
                Toast.makeText(activity, "error，ApiException：" + e.getStatusCode(), Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
        }

        if (requestCode == 9002) { // 9002是您在发起绑定请求时自定义的请求码
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Google登录成功，使用Firebase Auth进行登录认证
                bindGoogleAccount(account.getIdToken());
            } catch (ApiException e) {
                // Google登录失败处理
                Toast.makeText(activity, "error，ApiException：" + e.getStatusCode(), Toast.LENGTH_SHORT).show();
                dismissDialogs();
            }
        }
    }

    public GoogleSignInHelper attach(Activity activity) {
        setActivity(activity);
        initClient();
        return this;
    }

    public void showError(String error) {
        dismissDialogs();
        // Only the exact string "timeout" is replaced by the localized network-timeout message;
        // any other text is shown as it is.
        if ("timeout".equals(error)) {
            ToastUtil.show(activity.getString(R.string.network_timeout));
        } else {
            ToastUtil.show(error);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Clears the activity only when the caller is the currently attached one, so an older
     * activity's detach cannot undo a newer attach.
     */
    public void detach(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

}
