/*
 * Drives opt-in and opt-out of push notifications: a consent check, one or two confirmation
 * dialogs in which the user picks delivery hours, then scheduling of a periodic WorkManager job
 * and the push services. The constructor injects its dependencies and must finish that before it
 * touches the context. Registering goes from registerWithDialog to consent, an optional step 1
 * dialog, a fetch of hour options, the step 2 dialog and finally register. Unregistering shows one
 * dialog, then cancels the work, stops the services and clears the stored flag. One lazily built
 * PushRepository holds the enabled flag and chosen hours for every step, and the unique work name
 * ties scheduling, cancelling and isRegistered to the same job.
 */
package com.zenvitec.buzzad.benefit.presentation.notification;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.notification.R;
import com.zenvitec.buzzad.benefit.presentation.ZenvitecTheme;
import com.zenvitec.buzzad.benefit.presentation.notification.bi.PushEventTracker;
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponent;
import com.zenvitec.buzzad.benefit.presentation.notification.di.PushComponentProvider;
import com.zenvitec.buzzad.benefit.presentation.notification.service.DefaultPushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushService;
import com.zenvitec.buzzad.benefit.presentation.notification.service.PushServiceUseCase;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.dagger.base.qualifier.AppId;
import com.zenvitec.lib.BuzzLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 푸시 알림 opt-in을 담당하는 클래스이다.
 */
public class BuzzAdPush {
    public static final String TAG = BuzzAdPush.class.getSimpleName();

    /**
     * Each dialog flow reports its end through one of these; cancel buttons, a refused consent and
     * a finishing activity all end in onCanceled.
     */
    public interface OnRegisterListener {
        void onSuccess();
        void onCanceled();
    }

    /**
     * Built on first use by getPushRepository and then reused, so the context passed on later
     * calls is ignored.
     */
    public PushRepository pushRepository = null;
    public final Class<? extends NotificationWorker> workerClass;
    public final PushDialogConfig dialogConfig;
    public final PushServiceUseCase pushServiceUseCase;
    /**
     * Filled by injection from the constructor; it suffixes the unique work name, so each app id
     * gets its own job.
     */
    @AppId
    public String appId;
    public PrivacyPolicyManager privacyPolicyManager;
    public LaunchActivityLifecycleObserver launchActivityLifecycleObserver;
    /**
     * Injected; the color helpers resolve resources against this context rather than the dialog's
     * activity.
     */
    public Context context;

    /**
     * Uses DefaultPushService as the push service class.
     */
    public BuzzAdPush(Class<? extends NotificationWorker> workerClass, PushDialogConfig dialogConfig) {
        this(DefaultPushService.class, workerClass, dialogConfig);
    }

    public BuzzAdPush(Class<? extends PushService> pushServiceClass, Class<? extends NotificationWorker> workerClass, PushDialogConfig dialogConfig) {
        this.workerClass = workerClass;
        this.dialogConfig = dialogConfig;
        pushServiceUseCase = new PushServiceUseCase(pushServiceClass);

        // Injection must come first: context and launchActivityLifecycleObserver are null until it
        // runs, and the next statement reads both to register the observer on the application.
        getPushComponent().inject(this);

        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(launchActivityLifecycleObserver);
    }

    /**
     * Looks up the provider stored under the key BuzzAdBenefit and casts it, so a
     * PushComponentProvider must already be registered there before any BuzzAdPush is built.
     */
    public PushComponent getPushComponent() {
        return ((PushComponentProvider)Injection.INSTANCE.getProviderMap().get("BuzzAdBenefit")).getPushComponent();
    }

    public void registerWithDialog(Activity activity, OnRegisterListener listener) {
        this.registerWithDialog(activity, true, listener);
    }

    /**
     * If privacy consent is missing, the consent UI runs first and the flow continues only when it
     * is confirmed; a refusal ends in onCanceled. The isConsentGranted argument here only picks
     * the dialog path in proceedRegisterWithDialog.
     */
    public void registerWithDialog(Activity activity, Boolean isConsentGranted, OnRegisterListener listener) {
        if (!privacyPolicyManager.isConsentGranted()) {
            privacyPolicyManager.showConsentUI(activity, isConsentConfirmed -> onConsentResult(activity, isConsentGranted, listener, isConsentConfirmed));
        } else {
            proceedRegisterWithDialog(activity, isConsentGranted, listener);
        }
    }

    private void onConsentResult(Activity activity, Boolean isConsentGranted, OnRegisterListener listener, boolean isConsentConfirmed) {
        if (isConsentConfirmed) {
            proceedRegisterWithDialog(activity, isConsentGranted, listener);
        } else {
            listener.onCanceled();
        }
    }

    /**
     * true starts at the step 1 dialog; false skips it and goes straight to fetching hours and
     * step 2. The setting-started event is tracked once either path has begun.
     */
    public void proceedRegisterWithDialog(Activity activity, Boolean isConsentGranted, OnRegisterListener listener) {
        if (isConsentGranted) {
            showRegisterStep1Dialog(activity, listener, getPushRepository(activity));
        } else {
            fetchPushHoursAndShowStep2(activity, listener, getPushRepository(activity));
        }

        trackSettingStarted();
    }

    public void unregisterWithDialog(Activity activity, OnRegisterListener listener) {
        showUnregisterDialog(activity, listener);
    }

    /**
     * Shares the settings layout with step 1 and swaps only the texts and the logo; confirming
     * calls unregister then onSuccess, cancelling calls onCanceled, and either one closes the
     * dialog.
     */
    public final void showUnregisterDialog(Activity activity, OnRegisterListener listener) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View content = inflater.inflate(R.layout.benefit_notiplus_view_settings_dialog, null);

        int imageRegisterLogo = dialogConfig.getImageUnregisterLogo();
        // A logo other than the default replaces the image and hides the notification block; with
        // the default, the theme's reward icon is shown instead. The builder copies the default
        // into the unregister logo, so an unset one takes the else branch.
        if (imageRegisterLogo != PushDialogConfig.defaultImageRegisterLogo) {
            ((ImageView) content.findViewById(R.id.imageViewLogo)).setImageResource(imageRegisterLogo);
            content.findViewById(R.id.notificationLayout).setVisibility(View.GONE);
        } else {
            ZenvitecTheme zenvitecTheme = new ZenvitecTheme();

            // Icon
            ((ImageView) content.findViewById(R.id.rewardIcon)).setImageResource(zenvitecTheme.getZenvitecRewardIcon(activity));
        }

        TextView title = content.findViewById(R.id.textViewTitle);
        TextView message = content.findViewById(R.id.textViewMessage);
        title.setText(R.string.bz_notiplus_settings_dialog_unregister_title);
        message.setText(R.string.bz_notiplus_settings_dialog_unregister_message);

        Dialog dialog = createDialog(activity, content);

        TextView confirmButton = content.findViewById(R.id.positiveButton);
        TextView cancelButton = content.findViewById(R.id.negativeButton);
        confirmButton.setText(R.string.bz_notiplus_settings_dialog_unregister_confrim);
        cancelButton.setText(R.string.bz_notiplus_settings_dialog_unregister_cancel);

        // Listeners are attached after createDialog so the lambdas can capture the dialog and
        // dismiss it.
        confirmButton.setOnClickListener(v -> onUnregisterConfirmed(activity, listener, dialog, v));
        cancelButton.setOnClickListener(v -> onUnregisterCancelled(listener, dialog, v));
        confirmButton.setTextColor(createTextColorStateList(dialogConfig.getColorConfirm()));
        cancelButton.setTextColor(createTextColorStateList(dialogConfig.getColorCancel()));
        dialog.show();
    }

    public static void onUnregisterCancelled(OnRegisterListener listener, Dialog dialog, View view) {
        listener.onCanceled();
        dialog.dismiss();
    }

    /**
     * Unregisters before telling the listener, so onSuccess runs with the work cancelled and the
     * flag already cleared.
     */
    private void onUnregisterConfirmed(Activity activity, OnRegisterListener listener, Dialog dialog, View view) {
        unregister(activity);
        listener.onSuccess();
        dialog.dismiss();
    }

    /**
     * Returns early with onCanceled if the activity is finishing, since a dialog shown on it could
     * fail.
     */
    public void showRegisterStep1Dialog(Activity activity, OnRegisterListener listener, PushRepository pushRepository) {
        if (activity.isFinishing()) {
            listener.onCanceled();
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View content = inflater.inflate(R.layout.benefit_notiplus_view_settings_dialog, null);

        int imageRegisterLogo = dialogConfig.getImageRegisterLogo();
        if (imageRegisterLogo != PushDialogConfig.defaultImageRegisterLogo) {
            ((ImageView) content.findViewById(R.id.imageViewLogo)).setImageResource(imageRegisterLogo);
            content.findViewById(R.id.notificationLayout).setVisibility(View.GONE);
        } else {
            ZenvitecTheme zenvitecTheme = new ZenvitecTheme();

            // Icon
            ((ImageView) content.findViewById(R.id.rewardIcon)).setImageResource(zenvitecTheme.getZenvitecRewardIcon(activity));
        }

        TextView title = content.findViewById(R.id.textViewTitle);
        TextView message = content.findViewById(R.id.textViewMessage);
        title.setText(R.string.bz_notiplus_settings_dialog_register_step_1_title);
        message.setText(R.string.bz_notiplus_settings_dialog_register_step_1_message);

        Dialog dialog = createDialog(activity, content);

        TextView confirmButton = content.findViewById(R.id.positiveButton);
        TextView cancelButton = content.findViewById(R.id.negativeButton);

        confirmButton.setOnClickListener(v -> onRegisterStep1Confirmed(activity, listener, pushRepository, dialog, v));
        cancelButton.setOnClickListener(v -> onRegisterStep1Cancelled(listener, dialog, v));
        confirmButton.setTextColor(createTextColorStateList(dialogConfig.getColorConfirm()));
        cancelButton.setTextColor(createTextColorStateList(dialogConfig.getColorCancel()));
        dialog.show();
    }

    /**
     * Fetches the hour options only when the repository reports they need fetching, and opens step
     * 2 on success and failure alike, so a failed fetch never blocks registration; step 2 then
     * shows whatever options the repository holds.
     */
    public void fetchPushHoursAndShowStep2(Activity activity, OnRegisterListener listener, PushRepository pushRepository) {
        if (activity.isFinishing()) {
            listener.onCanceled();
            return;
        }

        if (pushRepository.needToFetch()) {
            fetchPushHoursOptionIfNeeded(activity, new PushRepository.OnFetchResultListener() {
                @Override
                public void onFetchSuccess() {
                    showRegisterStep2Dialog(activity, listener);
                }

                @Override
                public void onFetchFail() {
                    showRegisterStep2Dialog(activity, listener);
                }
            });
        } else {
            showRegisterStep2Dialog(activity, listener);
        }
    }

    public static void onRegisterStep1Cancelled(OnRegisterListener listener, Dialog dialog, View view) {
        listener.onCanceled();
        dialog.dismiss();
    }

    /**
     * Moves on to the hour fetch and step 2, then closes this dialog.
     */
    private void onRegisterStep1Confirmed(Activity activity, OnRegisterListener listener, PushRepository pushRepository, Dialog dialog, View view) {
        fetchPushHoursAndShowStep2(activity, listener, pushRepository);
        dialog.dismiss();
    }

    /**
     * Builds one checkbox per hour option under a select-all box. On each click, confirm is
     * recomputed to be enabled only while at least one hour is checked, and select-all is kept in
     * line with whether every hour is checked.
     */
    public void showRegisterStep2Dialog(Activity activity, OnRegisterListener listener) {
        if (activity.isFinishing()) {
            listener.onCanceled();
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        View content = inflater.inflate(R.layout.benefit_notiplus_view_settings_dialog_register_step_2, null);

        ViewGroup linearLayout = content.findViewById(R.id.layoutNotiPlusCheckbox);
        AppCompatCheckBox checkBoxAll = linearLayout.findViewById(R.id.checkboxNotiPlusAll);

        ColorStateList checkboxColorStateList = createCheckboxColorStateList(dialogConfig.getColorConfirm());
        CompoundButtonCompat.setButtonTintList(checkBoxAll, checkboxColorStateList);

        List<CheckBox> checkBoxes = new ArrayList<>();

        PushHourParser parser = new PushHourParser(activity);

        // hours and checkBoxes grow in step, so index i in one matches index i in the other;
        // onRegisterStep2Confirmed depends on that pairing.
        List<Integer> hours = new ArrayList<>();
        List<Integer> pushHoursOption = getPushHoursOption(activity);
        for (int i = 0; i < pushHoursOption.size(); i++) {
            hours.add(pushHoursOption.get(i));
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            AppCompatCheckBox checkBox = (AppCompatCheckBox) layoutInflater.inflate(R.layout.benefit_notiplus_view_settings_dialog_register_step_2_checkbox, null);
            CompoundButtonCompat.setButtonTintList(checkBox, checkboxColorStateList);
            // The label comes from PushHourParser, while hours keeps the raw integer that gets
            // saved.
            checkBox.setText(parser.convertHourToString(pushHoursOption.get(i)));
            linearLayout.addView(checkBox);

            checkBoxes.add(checkBox);
        }

        Dialog dialog = createDialog(activity, content);

        TextView confirmButton = content.findViewById(R.id.positiveButton);
        TextView cancelButton = content.findViewById(R.id.negativeButton);

        confirmButton.setOnClickListener(v -> onRegisterStep2Confirmed(hours, checkBoxes, activity, listener, dialog, v));
        cancelButton.setOnClickListener(v -> onRegisterStep2Cancelled(listener, dialog, v));
        confirmButton.setTextColor(createTextColorStateList(dialogConfig.getColorConfirm()));
        cancelButton.setTextColor(createTextColorStateList(dialogConfig.getColorCancel()));
        dialog.show();

        // Clicking select-all pushes its state onto every hour box, while clicking one hour box
        // recomputes select-all.
        checkBoxAll.setOnClickListener(v -> {
            setAllCheckBoxes(checkBoxAll.isChecked(), checkBoxes);

            // confirmButton 활성화 체크
            updateConfirmEnabled(checkBoxes, confirmButton);
        });
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setOnClickListener(v -> {
                updateAllCheckBox(checkBoxAll, checkBoxes);

                // confirmButton 활성화 체크
                updateConfirmEnabled(checkBoxes, confirmButton);
            });
        }
    }

    public static void onRegisterStep2Cancelled(OnRegisterListener listener, Dialog dialog, View view) {
        listener.onCanceled();
        dialog.dismiss();
    }

    /**
     * Collects the hours whose boxes are checked: options [9, 12, 18] with the first and last
     * checked give [9, 18]. The hours are saved before register, and onSuccess fires before
     * register runs.
     */
    private void onRegisterStep2Confirmed(List<Integer> hours, List<CheckBox> checkBoxes, Activity activity, OnRegisterListener listener, Dialog dialog, View view) {
        List<Integer> hoursSelected = new ArrayList<>();
        for (int i = 0; i < hours.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                hoursSelected.add(hours.get(i));
            }
        }

        setPushHours(activity, hoursSelected);
        listener.onSuccess();
        register(activity);
        dialog.dismiss();
    }

    /**
     * Order: track the event, store the enabled flag, schedule the periodic work, start the push
     * services, then show the completion toast. registerWorkerIfNeeded reads that stored flag to
     * rebuild the work later.
     */
    public void register(Activity activity) {
        trackRegisterEvent();

        getPushRepository(activity).setPushEnabled(true);
        enqueueNotificationWork(activity);
        startPushServices(activity);
        showRegisterCompleteToast(activity);
    }

    /**
     * Lazily builds the single repository from a PreferenceStore keyed by the core app id and a
     * PushHourParser.
     */
    public PushRepository getPushRepository(Context context) {
        if (pushRepository == null) {
            pushRepository = new PushRepository(
                    new PreferenceStore(context, BuzzAdBenefitBase.getInstance().getCore().getAppId()),
                    new PushHourParser(context)
            );
        }
        return pushRepository;
    }

    /**
     * Checks the job's state rather than the stored flag: true only when the first WorkInfo for
     * the unique work name is ENQUEUED or RUNNING. get() blocks until WorkManager answers, and an
     * interruption or failed query is logged and yields false.
     */
    public boolean isRegistered(Context context) {
        try {
            List<WorkInfo> workInfos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(getWorkName()).get();
            if (workInfos != null && workInfos.size() > 0) {
                WorkInfo.State workState = workInfos.get(0).getState();
                if (workState.equals(WorkInfo.State.ENQUEUED) || workState.equals(WorkInfo.State.RUNNING)) {
                    return true;
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            BuzzLog.e(TAG, "Exception from isRegistered()", e);
        }
        return false;
    }

    /**
     * Reverse of register: cancel the work, stop the services, then clear the stored flag so
     * registerWorkerIfNeeded won't enqueue the work again.
     */
    public void unregister(Activity activity) {
        cancelNotificationWork(activity);
        stopPushServices(activity);
        getPushRepository(activity).setPushEnabled(false);
    }

    public List<Integer> getPushHoursOption(Activity activity) {
        return getPushRepository(activity).getPushHoursOption();
    }

    public void setPushHours(Activity activity, List<Integer> hours) {
        getPushRepository(activity).setPushHours(hours);
    }

    @Deprecated
    public static void cancelAllWork(Context context) {
    }

    public void cancelNotificationWork(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(getWorkName());
    }

    public void fetchPushHoursOptionIfNeeded(Activity activity, PushRepository.OnFetchResultListener listener) {
        getPushRepository(activity).fetchPushHoursOption(activity, listener);
    }

    /**
     * Runs every 15 minutes, the shortest period WorkManager allows. REPLACE under the per-app
     * unique name means repeated calls leave a single job, with the old schedule cancelled and
     * started over.
     */
    public void enqueueNotificationWork(Context context) {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(workerClass, 15L, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(getWorkName(), ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Restores the work and services when the stored flag says push is on; does nothing when it is
     * off.
     */
    public void registerWorkerIfNeeded(Context context) {
        if (getPushRepository(context).isPushEnabled()) {
            enqueueNotificationWork(context);
            startPushServices(context);
        }
    }

    /**
     * register, unregister and isRegistered all reach the same job through this name.
     */
    public final String getWorkName() {
        return "com.zenvitec.buzzad.benefit.presentation.notification.work" + this.appId;
    }

    /**
     * Not cancelable, so the back key and outside touches do nothing; only the dialog's buttons
     * close it and report to the listener.
     */
    public final Dialog createDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity, R.style.PushAlertDialog);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        return dialog;
    }


    /**
     * Applies one state to every hour box; an empty list changes nothing.
     */
    public final void setAllCheckBoxes(Boolean isChecked, List<CheckBox> checkBoxes) {
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * Checks the select-all box only when every hour box is checked; with no hour boxes it ends up
     * checked.
     */
    public final void updateAllCheckBox(CheckBox checkBoxAll, List<CheckBox> checkBoxes) {
        Boolean allChecked = true;
        for (CheckBox checkBox : checkBoxes) {
            if (!checkBox.isChecked()) {
                allChecked = false;
                break;
            }
        }
        checkBoxAll.setChecked(allChecked);
    }

    /**
     * Enables confirm as soon as one box is checked; with none checked, or no boxes at all, it is
     * disabled.
     */
    public final void updateConfirmEnabled(List<CheckBox> checkBoxes, TextView confirmButton) {
        Boolean checked = false;
        for (CheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                checked = true;
                break;
            }
        }
        confirmButton.setEnabled(checked);
    }

    public final void showRegisterCompleteToast(Activity activity) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1: on the fifth of March the format
        // arguments are 2 + 1 = 3 and 5.
        String complete = activity.getString(R.string.bz_notiplus_register_complete,
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        Toast.makeText(activity, complete, Toast.LENGTH_SHORT).show();
    }

    public void startPushServices(Context context) {
        // PushService
        if (pushServiceUseCase.isServiceStartNeeded(context)) {
            // The service starts only when the use case reports it is needed, but the update work
            // below is enqueued every time.
            pushServiceUseCase.startService(context);
        }

        // PushServiceUpdateWorker
        pushServiceUseCase.enqueueServiceUpdateWork(context);
    }

    /**
     * Stops the service and cancels the update work with no check first.
     */
    public void stopPushServices(Context context) {
        // PushService
        pushServiceUseCase.stopService(context);

        // PushServiceUpdateWorker
        pushServiceUseCase.cancelServiceUpdateWork(context);
    }

    public final void trackRegisterEvent() {
        (new PushEventTracker()).trackEvent(PushEventTracker.EventType.APP, PushEventTracker.EventName.ENABLED);
    }

    public final void trackSettingStarted() {
        (new PushEventTracker()).trackEvent(PushEventTracker.EventType.APP, PushEventTracker.EventName.SETTING_STARTED);
    }

    /**
     * color is a color resource id, and null falls back to the theme's primary color.
     * ColorStateList takes the first matching spec, so the disabled entry must come before the
     * wildcard: a disabled button gets the disabled text color, and any other state gets the
     * resolved color.
     */
    public final ColorStateList createTextColorStateList(Integer color) {

        int colorOfConfirmButton;
        if (color != null) {
            colorOfConfirmButton = ContextCompat.getColor(context, color);
        } else {
            ZenvitecTheme zenvitecTheme = new ZenvitecTheme();
            colorOfConfirmButton = zenvitecTheme.getZenvitecColorPrimary(context);
        }

        int[][] states = new int[][]{{-android.R.attr.state_enabled}, StateSet.WILD_CARD};
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.bz_text_disabled), // 비활성 상태
                colorOfConfirmButton // 활성 상태
        };

        // 색상 상태 리스트 생성
        return new ColorStateList(states, colors);
    }

    /**
     * Same scheme keyed on checked state: an unchecked box gets the disabled color, and a checked
     * one gets the confirm color, or the theme primary when none is set.
     */
    public final ColorStateList createCheckboxColorStateList(Integer color) {

        int colorOfConfirmButton;
        if (color != null) {
            colorOfConfirmButton = ContextCompat.getColor(context, color);
        } else {
            ZenvitecTheme zenvitecTheme = new ZenvitecTheme();
            colorOfConfirmButton = zenvitecTheme.getZenvitecColorPrimary(context);
        }

        int[][] states = new int[][]{{-android.R.attr.state_checked}, StateSet.WILD_CARD};
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.bz_text_disabled), // 비활성 상태
                colorOfConfirmButton // 활성 상태
        };

        // 색상 상태 리스트 생성
        return new ColorStateList(states, colors);
    }

    /**
     * Sends an explicit broadcast to PushNotificationReceiver in this app's own package, carrying
     * the total amount and the config as extras.
     */
    public static void showRewardNotification(Context context, RewardNotificationConfig rewardNotificationConfig, int totalAmount) {
        Intent intent = new Intent("com.zenvitec.buzzad.benefit.presentation.notification.ACTION_SHOW_REWARD_NOTIFICATION");
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD", totalAmount);
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.notification.EXTRA_REWARD_NOTIFICATION_CONFIG", rewardNotificationConfig);
        intent.setComponent(new ComponentName(context.getPackageName(), PushNotificationReceiver.class.getName()));

        context.sendBroadcast(intent);
    }
}
