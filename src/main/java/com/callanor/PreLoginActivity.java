/*
 * Hosts the sign-in entry screen as three tabs (mobile number, email, social) in a ViewPager
 * linked to a TabLayout, and finishes itself once a user session exists. Google and Apple sign-ins
 * both end in Firebase, and the Firebase user fills a PreLogin request with socialId, socialType,
 * email and full name that is passed to UserViewModel.validateUser. Google results arrive through
 * onActivityResult. The Apple flow starts on a local broadcast on this class's name whose action
 * extra equals the Apple request code, while any other broadcast on that action closes the screen.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.callanor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.callanor.adapter.PreLoginPagerAdapter;
import com.callanor.api.UserRquest;
import com.callanor.databinding.ActivityPreLoginBinding;
import com.callanor.model.User;
import com.callanor.utils.Alert;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;
import com.callanor.utils.LocaleHelper;
import com.callanor.utils.Utils;
import com.callanor.viewmodel.CommonViewModel;
import com.callanor.viewmodel.UserViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.OAuthProvider;

import java.util.ArrayList;

public class PreLoginActivity extends AppCompatActivity {

    private ActivityPreLoginBinding binding;
    private UserViewModel userViewModel;

    /**
     * Firebase auth instance used by both social flows; the Apple flow fetches it again before
     * use.
     */
    private FirebaseAuth firebaseAuth;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        binding = ActivityPreLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firebaseAuth = FirebaseAuth.getInstance();

        binding.imageButtonBack.setOnClickListener(v -> {
            Utils.avoidDoubleClick(v);
            onBackPressed();
        });

        binding.viewPager.setAdapter(new PreLoginPagerAdapter(this));

        binding.viewPager.endFakeDrag();

        // Labels are assigned only for positions 0 to 2, and attach keeps the tabs in step with
        // the pager's pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.mobile_number));
            }else if (position == 1) {
                tab.setText(getString(R.string.email));
            }else if (position == 2) {
                tab.setText(getString(R.string.social));
            }
        }).attach();

        // The filter matches only this class's name as an action, which is how other screens reach
        // this activity without holding a reference to it.
        android.content.IntentFilter filter = new IntentFilter();
        filter.addAction(PreLoginActivity.class.getName());
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request code is handled; a progress indicator covers the Firebase
        // exchange and is hidden in both outcomes.
        if (requestCode == AppKeyValue.SIGNIN_WITH_GOOGLE_REQUEST){
            Alert.showInfinitProgress(PreLoginActivity.this);
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the Google sign-in failed or was cancelled,
                // which jumps to the catch below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The Google ID token becomes a Firebase credential; no access token is passed.
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, task1 -> {
                    Alert.hideProgress();
                    if (task1.isSuccessful()){
                        FirebaseUser user = firebaseAuth.getCurrentUser();

                        // The Firebase user supplies the social identity sent to validateUser,
                        // marked as Google.
                        UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
                        preLogin.socialId = user.getUid();
                        preLogin.socialType = "Google";
                        preLogin.email = user.getEmail();
                        preLogin.setFullName(user.getDisplayName());

                        userViewModel.validateUser(PreLoginActivity.this, preLogin, new CommonViewModel(), true);
                    }else {
                        Alert.alertCustomDone(PreLoginActivity.this, null, getString(R.string.failed_to_signin));
                    }
                });
            } catch (ApiException e) {
                Log.d("googlesignin", e.getLocalizedMessage());
                Alert.hideProgress();
                // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled picker closes
                // quietly while other failures ask the user to try again.
                if (resultCode != 0) Alert.alertCustomDone(PreLoginActivity.this, null, getString(R.string.try_again));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Returning here after a sign-in that created a session closes this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (User.session()){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering can throw if the receiver was never registered; that is ignored.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }catch (Exception ignored) {}
    }

    /**
     * Shows progress, then either resumes a Firebase result still pending from an earlier start of
     * the flow or launches a new Apple OAuth flow; both branches build the same Apple PreLogin
     * request for validateUser.
     */
    private void signInWithApple(){
        Alert.showProgress(PreLoginActivity.this );
        firebaseAuth = FirebaseAuth.getInstance();
        // A pending result exists when an Apple flow was started earlier and its outcome has not
        // yet been collected, so a second flow is not started.
        Task<AuthResult> pending = firebaseAuth.getPendingAuthResult();
        if (pending != null) {
            pending.addOnSuccessListener(authResult -> {
                        Alert.hideProgress();
                        try {
                            FirebaseUser user = authResult.getUser();

                            UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
                            preLogin.socialId = user.getUid();
                            preLogin.socialType = "Apple";
                            preLogin.email = user.getEmail();
                            preLogin.setFullName(user.getDisplayName());

                            userViewModel.validateUser(PreLoginActivity.this, preLogin, new CommonViewModel(), true);

                        }catch (Exception ex){
                            Alert.alertCustomDone(PreLoginActivity.this, null, getString(R.string.failed_to_signin));
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.d("signInWithApple", e.getMessage());
                        Log.d("signInWithApple", e.getLocalizedMessage());
                        Alert.hideProgress();
                        // A cancellation by the user, recognised from the error message text,
                        // closes silently, while other failures show an alert.
                        if (!e.getMessage().contains("The web operation was canceled by the user")){
                            Alert.alertCustomDone(PreLoginActivity.this, null, getString(R.string.failed_to_signin));
                        }
                    });
        } else {
            // There's no pending result so you need to start the sign-in flow.
            OAuthProvider.Builder provider = OAuthProvider.newBuilder("apple.com");
            // Requests the email and name scopes so Firebase can fill in the user's email and
            // display name.
            provider.setScopes(new ArrayList<String>() {{
                add("email");
                add("name");
            }});

            // Show the sign-in page in the app's language.
            provider.addCustomParameter("locale", AppConfig.LANGUAGE);

            firebaseAuth.startActivityForSignInWithProvider(this, provider.build())
                    .addOnSuccessListener(authResult -> {
                        Alert.hideProgress();
                        FirebaseUser user = authResult.getUser();

                        UserRquest.PreLogin preLogin = new UserRquest.PreLogin();
                        preLogin.socialId = user.getUid();
                        preLogin.socialType = "Apple";
                        preLogin.email = user.getEmail();
                        preLogin.setFullName(user.getDisplayName());

                        userViewModel.validateUser(PreLoginActivity.this, preLogin, new CommonViewModel(), true);
                    })
                    .addOnFailureListener(e -> {
                        Alert.hideProgress();
                        if (!e.getMessage().contains("The web operation was canceled by the user")){
                            Alert.alertCustomDone(PreLoginActivity.this, null, getString(R.string.failed_to_signin));
                        }
                    });
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing action extra falls back to an empty string that never matches the Apple
            // code, and null extras throw into the catch, so both cases finish the screen.
            if (intent.getAction().equals(PreLoginActivity.class.getName())) {
                try {
                    if (intent.getExtras().getString("action", "").equalsIgnoreCase(String.valueOf(AppKeyValue.SIGNIN_WITH_APPLE_REQUEST))){
                        signInWithApple();
                    }else {
                        finish();
                    }
                } catch (Exception ignored) {
                    finish();
                }
            }
        }
    };

}
