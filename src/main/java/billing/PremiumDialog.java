/*
 * Shows the premium upsell dialog, which offers a single-purchase card and a VIP card, fills their
 * prices from a billing query, and runs the purchase flow through the billing manager. The
 * constructor reads three remote-config flags and the stored next prompt time, then setupViews
 * binds every view and listener. A purchase goes from startPurchase to handlePurchaseUpdate, which
 * stores a record with savePurchaseRecord and, for VIP, marks the user through updateVipState,
 * retrying on failure. Login is deferred: loginThen stores pendingAction and opens the login
 * screen, and onUserLoggedIn, received over EventBus while the dialog is shown, runs it. The state
 * field records the outcome and is handed to dismissCallback on every dismiss.
 */
package billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ss.aris.R;
import com.ss.berris.accounts.LoginActivity;
import com.ss.berris.analytics.Analytics;
import com.ss.berris.billing.PurchaseActions;
import com.ss.berris.events.PurchaseEvent;
import com.ss.berris.impl.AppPreferences;
import com.ss.berris.impl.ApplicationUtils;
import com.ss.berris.saas.LCObject;
import com.ss.berris.store.PointStore;
import com.ss.berris.ui.ProgressDialogHelper;
import com.ss.common.Logger;

import config.RemoteConfig;

import indi.shinado.piping.account.UserInfo;
import indi.shinado.piping.account.UserLoginEvent;
import indi.shinado.piping.account.UserManager;
import indi.shinado.piping.bill.IBillManager;
import indi.shinado.piping.bill.PurchaseItem;
import indi.shinado.piping.bill.PurchaseItemCallback;
import indi.shinado.piping.bill.SkuItem;
import indi.shinado.piping.bill.SkusQueryCallback;
import indi.shinado.piping.saas.ISucceedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import purchase.PurchaseHelper;

import util.MGUtils;

public final class PremiumDialog extends Dialog {
    /**
     * Static launcher that opens the dialog only after a purchases query succeeds.
     */
    public static final PremiumLauncher launcher = new PremiumLauncher(null);
    /**
     * Logged-in user, read from UserManager at the end of setupViews and replaced in
     * onUserLoggedIn. Null means not logged in: a VIP purchase then waits for login in
     * handlePurchaseUpdate, and savePurchaseRecord writes an empty uId.
     */
    private UserInfo user;
    /**
     * Epoch millis when the promotion window opens. shouldShowPromotion is true once the current
     * time has passed it, and startCountdown counts down to it.
     */
    private long nextPromptTime;
    private final Activity activity;
    private final IBillManager billingManager;
    private final String source;
    private final PurchaseItemCallback callback;
    /**
     * Outcome passed to dismissCallback. It starts as NONE and is overwritten by the purchase,
     * login and earn-points paths, so the last value written before dismiss is the one reported.
     */
    private PurchaseActions state;
    /**
     * Starts as a no-op and is replaced through setDismissCallback. dismiss always invokes it, so
     * it must accept every PurchaseActions value.
     */
    private Function1<? super PurchaseActions, Unit> dismissCallback;
    private final AppPreferences prefs;
    /**
     * Sku details keyed by sku id, filled by the query in setupViews. showPromotionDialog needs
     * both the promo and the unlimited entries and just dismisses if either is missing, for
     * example when the query has not answered yet.
     */
    private final HashMap<String, SkuItem> skuItems;
    private final boolean isOriginalPriceShown;
    private final boolean isPromoPriceShown;
    private final boolean isVipAvailable;
    private int selectedOption; //0-single, 1-vip
    /**
     * Retry limit for updateVipState. handlePurchaseRetry gives up once retryCount reaches 5, so
     * the backend write is tried six times in all, with counts 0 through 5.
     */
    private final int maxRetries;
    /**
     * Runs after the next login event. loginThen replaces it, so only the most recent request is
     * kept. The default is a no-op, which makes a login with no pending request harmless.
     */
    private Function0<Unit> pendingAction;

    /**
     * Fields are assigned before setupViews because it reads source, the flags, callback and
     * nextPromptTime. The callback may be null, and every use of it checks for that.
     */
    public PremiumDialog(Activity activity, IBillManager billingManager, String name, PurchaseItemCallback callback) {
        super(activity, indi.shinado.piping.pipes.R.style.MGDialog);
        this.activity = activity;
        this.billingManager = billingManager;
        this.source = name;
        this.callback = callback;
        state = PurchaseActions.NONE;
        dismissCallback = action -> Unit.INSTANCE;
        prefs = new AppPreferences(activity);
        skuItems = new HashMap<>();
        // The three flags are read once here. A config change does not reach a dialog that is
        // already built.
        isOriginalPriceShown = new RemoteConfig().getBoolean(RemoteConfig.Companion.getIsOriginalPriceShown());
        isPromoPriceShown = new RemoteConfig().getBoolean(RemoteConfig.Companion.getIsPromoPriceShown());
        isVipAvailable = new RemoteConfig().getBoolean(RemoteConfig.Companion.getIS_PREMIUM_VIP_AVAILABLE());
        selectedOption = 1;
        maxRetries = 5;
        pendingAction = () -> Unit.INSTANCE;
        // Must run before setupViews so that shouldShowPromotion and the countdown see the stored
        // time and not zero.
        loadNextPromptTime();
        setupViews();
    }

    // bit 8 of the mask means the callback was left out
    public PremiumDialog(Activity activity, IBillManager billingManager, String name, PurchaseItemCallback callback,
                         int mask, DefaultConstructorMarker marker) {
        // Every later use of callback tolerates the null passed here.
        this(activity, billingManager, name, (mask & 8) != 0 ? null : callback);
    }

    /**
     * Builds the whole UI in one pass: text chosen by source, the option cards, the async price
     * query, and the purchase, later and login buttons. Its last step reads the user, which the
     * click handlers read only when tapped.
     */
    private final void setupViews() {
        setContentView(R.layout.dialog_premium);

        // The source tag picks the title and subtitle. An unlisted source keeps the layout's
        // defaults, except in debug builds, where a debug subtitle is shown.
        if ("applyTheme".equals(source) || "configTheme".equals(source)) {
            TextView subTitle = findViewById(R.id.premium_subtitle);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.premium_subtitle_theme);
        } else if ("features".equals(source)) {
            TextView subTitle = findViewById(R.id.premium_subtitle);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.premium_subtitle_features);
        } else if ("tooManyVideos".equals(source)) {
            ((TextView) findViewById(R.id.premium_title)).setText(R.string.premium_title_videos);
            TextView subTitle = findViewById(R.id.premium_subtitle);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.premium_subtitle_videos);
        } else if ("Ads".equals(source)) {
            ((TextView) findViewById(R.id.premium_title)).setText(R.string.premium_title_ads);
            TextView subTitle = findViewById(R.id.premium_subtitle);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.premium_subtitle_ads);
        } else if (MGUtils.INSTANCE.isDebug()) {
            TextView subTitle = findViewById(R.id.premium_subtitle);
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(R.string.premium_subtitle_debug);
        }

        // On devices matched by isDeviceMItem the store and cancel notes are hidden. The same
        // check skips the local single-purchase flag in handlePurchaseUpdate.
        if (ApplicationUtils.isDeviceMItem()) {
            findViewById(R.id.premium_store_note).setVisibility(View.GONE);
            findViewById(R.id.premium_cancel_note).setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(true);

        CardView btnOption1 = findViewById(R.id.premium_single);
        CardView btnOption2 = findViewById(R.id.premium_vip);
        TextView btnFreeOption = findViewById(R.id.btn_free_option);

        ((TextView) btnOption1.findViewById(R.id.option_name)).setText(R.string.option_single_name);
        ((TextView) btnOption1.findViewById(R.id.option_description)).setText(R.string.option_single_description);

        // Made visible here, then hidden again below for every source except the theme and config
        // ones.
        btnFreeOption.setVisibility(View.VISIBLE);
        ((TextView) btnOption2.findViewById(R.id.option_name)).setText(R.string.option_vip_name);
        ((TextView) btnOption2.findViewById(R.id.option_description)).setText(R.string.option_vip_description);

        // One listener serves both cards and tells them apart by view id. While a newer app
        // version exists, taps are ignored, so the selection stays on VIP.
        View.OnClickListener clickListener = v -> {
            if (!ApplicationUtils.hasNewVersion()) {
                applyOption(v.getId() == R.id.premium_vip ? 1 : 0);
            }
        };

        btnOption1.setOnClickListener(clickListener);
        btnOption2.setOnClickListener(clickListener);

        // Theme sources turn the free button into a plain close. The config source sends it to the
        // point store. Every other source hides it.
        if ("applyTheme".equals(source) || "configTheme".equals(source)) {
            btnFreeOption.setText(R.string.free_option_theme);
            btnFreeOption.setOnClickListener(v -> dismiss());
        } else if ("config".equals(source)) {
            btnFreeOption.setVisibility(View.VISIBLE);
            btnFreeOption.setText(R.string.free_option_points);
            btnFreeOption.setOnClickListener(v -> onEarnPointsClicked("button"));
        } else {
            btnFreeOption.setVisibility(View.GONE);
        }

        if (isTooManyVideos()) {
            btnFreeOption.setVisibility(View.GONE);
        }
        // VIP is the default selection, so the purchase button buys VIP unless the single card is
        // tapped.
        applyOption(1);

        // The themes source asks only for the two VIP skus. For it, neither the single price nor
        // the unlimited entry used by showPromotionDialog is loaded.
        List<String> skus = "themes".equals(source)
                ? CollectionsKt.listOf(new String[]{ThemeUtils.Companion.getValidVIP(), ThemeUtils.Companion.getPromoVIP()})
                : CollectionsKt.listOf(new String[]{
                        ThemeUtils.Companion.getSingleTheme(),
                        ThemeUtils.Companion.getValidVIP(),
                        ThemeUtils.Companion.getUnlimitedVIP(),
                        ThemeUtils.Companion.getPromoVIP()});
        // The answer comes later, possibly after the user has interacted. Every returned item is
        // first put into skuItems, then used for the labels. A null list leaves the layout's
        // labels unchanged.
        billingManager.query(skus, ThemeUtils.Companion.getSubs(), new SkusQueryCallback() {
            @Override
            public void onSkuDetailsResponse(List<SkuItem> list) {
                if (list == null) return;
                for (SkuItem skuItem : list) {
                    skuItems.put(skuItem.sku, skuItem);
                }

                for (SkuItem item : list) {
                    log("sku: " + item.sku);
                    String sku = item.sku;
                    // Skipped when a newer version exists, because that card shows the update text
                    // set below. For tooManyVideos only the original-price line may be filled, and
                    // the price label is left alone.
                    if (Objects.equals(sku, ThemeUtils.Companion.getSingleTheme())) {
                        if (ApplicationUtils.hasNewVersion()) {
                            continue;
                        }
                        if (isTooManyVideos()) {
                            if (isOriginalPriceShown) {
                                ViewGroup group = findViewById(R.id.premium_single);
                                ((TextView) group.findViewById(R.id.option_original_price))
                                        .setText(Html.fromHtml(getContext().getString(R.string.original_price, item.price)));
                            }
                            continue;
                        }
                        ((TextView) findViewById(R.id.premium_single).findViewById(R.id.option_price)).setText(item.price);
                    } else if (Objects.equals(sku, ThemeUtils.Companion.getValidVIP())) {
                        // During the promotion the regular VIP price is held back, because the
                        // promo sku's price takes that label. The result does not depend on which
                        // of the two items comes first.
                        if (shouldShowPromotion()) {
                            continue;
                        }
                        ((TextView) findViewById(R.id.premium_vip).findViewById(R.id.option_price)).setText(item.price);
                    } else if (Objects.equals(sku, ThemeUtils.Companion.getPromoVIP())) {
                        // Stored through ThemeUtils whether or not the promotion is active.
                        ThemeUtils.Companion.setPromoPrice(item.price);
                        ViewGroup group = findViewById(R.id.premium_vip);
                        if (shouldShowPromotion()) {
                            ((TextView) group.findViewById(R.id.option_price)).setText(item.price);
                            if (isPromoPriceShown) {
                                ((TextView) group.findViewById(R.id.option_promo)).setText(R.string.promo_price_note);
                            }
                            continue;
                        }
                        // Outside the promotion window the promo price appears only through the
                        // original_price string, and the regular VIP price stays on the main
                        // label.
                        if (isOriginalPriceShown) {
                            ((TextView) group.findViewById(R.id.option_original_price))
                                    .setText(Html.fromHtml(getContext().getString(R.string.original_price, item.price)));
                        }
                        // The countdown runs without repeat. When nextPromptTime passes, both
                        // labels switch to the promo note and the timer stops.
                        if (isPromoPriceShown && !isTooManyVideos()) {
                            TextView countdown = group.findViewById(R.id.option_promo);
                            TextView mainTextView = findViewById(R.id.main_text);
                            startCountdown(false, countdown, mainTextView);
                        }
                    }
                }
            }
        });

        //if has new version, no single purchase allowed
        if (ApplicationUtils.hasNewVersion()) {
            // Runs synchronously, before the query answers. The query callback skips the single
            // sku while a newer version exists, so this text is not overwritten.
            CardView singleOption = findViewById(R.id.premium_single);
            singleOption.setCardBackgroundColor(Color.GRAY);
            ((TextView) singleOption.findViewById(R.id.option_price)).setText(R.string.update_to_buy);
        }

        // The sku follows the selection: 0 buys the single theme, and 1 buys the promo VIP inside
        // the promotion window or the regular VIP otherwise. Example: selectedOption 1, source
        // features, nextPromptTime an hour ago gives the promo VIP sku.
        findViewById(R.id.btn_purchase).setOnClickListener(v -> {
            String suffix = selectedOption == 0 ? "Single" : "VIP";
            PurchaseTracker.INSTANCE.send(activity, source, "start" + suffix);
            String skuId = selectedOption == 0 ? ThemeUtils.Companion.getSingleTheme()
                    : shouldShowPromotion() ? ThemeUtils.Companion.getPromoVIP() : ThemeUtils.Companion.getValidVIP();

            // Wrapped in a function so it can run now or after login through pendingAction. A user
            // who is already VIP only closes the dialog.
            Function0<Unit> purchase = () -> {
                if (user != null && user.isVIPPremium) {
                    dismiss();
                } else {
                    Dialog progressDialog = ProgressDialogHelper.Companion.show(
                            activity,
                            getContext().getString(R.string.purchase_progress_title),
                            getContext().getString(R.string.purchase_progress_message));

                    // A false return means the billing flow never started. Only the progress
                    // dialog is closed, and no callback or state change follows.
                    if (!billingManager.startPurchase(skuId, new PurchaseItemCallback() {
                        @Override
                        public void onPurchaseCancelled(PurchaseItem purchaseItem, int code) {
                            log("cancelled: " + code);
                            // Only CODE_CANCELLED counts as a user cancel. Every other code is
                            // recorded as a failure.
                            state = code == PurchaseItem.CODE_CANCELLED ? PurchaseActions.PURCHASE_CANCELLED
                                    : PurchaseActions.PURCHASE_FAILED;

                            PurchaseTracker.INSTANCE.send(activity, source, "cancel" + suffix);

                            PurchaseTracker.INSTANCE.sendPurchaseError(activity, code);

                            progressDialog.dismiss();
                            onPurchaseFinished();
                            if (callback != null) {
                                callback.onPurchaseCancelled(purchaseItem, code);
                            }
                        }

                        @Override
                        public void onPurchasesUpdated(PurchaseItem purchase) {
                            // Minutes since install pick a bucket from 1 to 8, and hours are
                            // truncated. Example: 200 minutes gives hours 3 and tag 8, and 45
                            // minutes gives hours 0 and tag 5.
                            long timeSpent = System.currentTimeMillis() - prefs.getInstallTime();
                            long hours = timeSpent / 3600000L;
                            long minutes = timeSpent / 60000L;

                            String timeTag = minutes < 5 ? "1"
                                    : minutes < 10 ? "2"
                                    : minutes < 20 ? "3"
                                    : minutes < 30 ? "4"
                                    : minutes < 60 ? "5"
                                    : minutes < 120 ? "6"
                                    : minutes < 180 ? "7" : "8";

                            Analytics.logEvent(activity, "PurchaseTime", "hour", String.valueOf(hours));
                            Analytics.logEvent(activity, "PurchaseTime_level_" + timeTag);

                            // The timing events are logged before the order id is checked, so they
                            // also count orders later rejected as invalid.
                            handlePurchaseUpdate(purchase, progressDialog);
                        }
                    })) {
                        PurchaseTracker.INSTANCE.send(activity, source, "failed" + suffix);
                        progressDialog.dismiss();
                    }
                }
                return Unit.INSTANCE;
            };

            // Login is required first only for VIP, only when the VIP flag is on, and only while
            // logged out. Otherwise the purchase starts at once, and a missing user is handled
            // after payment in handlePurchaseUpdate.
            if (selectedOption == 1 && !isLoggedIn() && isVipAvailable) {
                PurchaseTracker.INSTANCE.send(activity, source, "login4VIP");
                loginThen(purchase);
            } else {
                purchase.invoke();
            }
        });

        // The layout may not contain this button, so it is looked up and checked. onConfirm is
        // sent only when the callback implements PremiumCallback.
        View btnMaybeLater = findViewById(R.id.btn_maybe_later);
        if (btnMaybeLater != null) {
            btnMaybeLater.setOnClickListener(v -> {
                if (callback instanceof PremiumCallback) {
                    ((PremiumCallback) callback).onConfirm();
                }
                dismiss();
            });
        }

        // Read after the listeners above are created. They read user only when clicked, so it is
        // set by then.
        user = new UserManager(getContext()).getUser();
        TextView btnLogin = findViewById(R.id.btn_login);
        if (user == null) {
            log("user is null");
            btnLogin.setText(Html.fromHtml(getContext().getString(R.string.login_purchased)));
            btnLogin.setVisibility(View.VISIBLE);
            // Login here restores an earlier purchase. After login the stored purchase flag
            // decides between closing and a no-purchase toast.
            btnLogin.setOnClickListener(v -> loginThen(() -> {
                if (prefs.hasPurchased()) {
                    dismiss();
                } else {
                    Toast.makeText(getContext(), R.string.no_purchase_found, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }));
        } else {
            // A known user has no use for the restore button, so it is hidden.
            log("how come user is not null??? " + user.nickName);
            btnLogin.setVisibility(View.GONE);
        }

        // The event name repeats source, for example displayAds for the Ads source.
        PurchaseTracker.INSTANCE.send(activity, source, "display" + source);
    }

    private final void loadNextPromptTime() {
        nextPromptTime = prefs.getNextPromptTime();
    }

    /**
     * The promotion is never offered for tooManyVideos. For other sources it is active once the
     * stored time is in the past. Example: a time stored one hour ago makes it active now.
     */
    private final boolean shouldShowPromotion() {
        if (isTooManyVideos()) {
            return false;
        }
        return nextPromptTime < System.currentTimeMillis();
    }

    private final void log(String msg) {
        Logger.d("PremiumDialog", msg);
    }

    /**
     * Keeps one pending action and opens the login screen. The action runs from onUserLoggedIn,
     * which receives events only while the dialog is shown and registered on EventBus.
     */
    private final void loginThen(Function0<Unit> afterLogin) {
        pendingAction = afterLogin;
        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Returns false while retries remain, so the caller tries again. At the limit it marks the
     * purchase failed, reports code -203 to the callback, closes this dialog and offers an email
     * to support.
     */
    private final boolean handlePurchaseRetry(PurchaseItem purchaseItem, int retryCount) {
        if (retryCount < maxRetries) return false;

        PurchaseTracker.INSTANCE.send(activity, source, "MaxRetry");
        state = PurchaseActions.PURCHASE_FAILED;
        if (callback != null) {
            callback.onPurchaseCancelled(purchaseItem, -203);
        }
        dismiss();
        createAlertBuilder()
                .setTitle(R.string.vip_update_failed_title)
                .setMessage(R.string.vip_update_failed_message)
                .setPositiveButton(R.string.mail_support, (dialog, which) -> {
                    // ACTION_SENDTO with a mailto uri opens mail apps only. The body names the
                    // failure, and the chooser lets the user pick the app.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, "Error message: [max retry reached]");
                    i.putExtra(Intent.EXTRA_TITLE, "Aris Premium Error in purchasing VIP");
                    i.setData(Uri.parse("mailto:support@mail.example"));
                    i.putExtra(Intent.EXTRA_SUBJECT, "");
                    getContext().startActivity(
                            Intent.createChooser(
                                    i,
                                    getContext().getString(R.string.mail_support)));
                    dialog.dismiss();
                })
                .show();
        return true;
    }

    /**
     * Converts millis to HH:MM:SS and drops partial seconds. Example: 3725999 ms gives 3725 s,
     * which is 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours are not wrapped at 24.
     */
    private final String formatDuration(long milliseconds) {
        int totalSeconds = (int) (milliseconds / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds - hours * 3600) / 60;
        int seconds = totalSeconds % 60;

        String hrs = formatTwoDigits(hours);
        String mins = formatTwoDigits(minutes);
        String secs = formatTwoDigits(seconds);

        return hrs + ":" + mins + ":" + secs;
    }

    /**
     * Shared by the main and promotion purchases. An order id that fails isOrderIdValid is still
     * saved with the invalid-id code and reported as an update, while state becomes
     * PURCHASE_FAILED and a support alert follows.
     */
    private final void handlePurchaseUpdate(PurchaseItem purchaseItem, Dialog progressDialog) {
        if (!PurchaseHelper.Companion.isOrderIdValid(purchaseItem.orderId)) {
            PurchaseTracker.INSTANCE.send(activity, source, "invalidOrderId");
            savePurchaseRecord(purchaseItem, PurchaseItem.ERROR_CODE_INVALID_ID, succeed -> Unit.INSTANCE);
            state = PurchaseActions.PURCHASE_FAILED;
            if (callback != null) {
                callback.onPurchasesUpdated(purchaseItem);
            }
            progressDialog.dismiss();
            createAlertBuilder()
                    .setTitle(R.string.invalid_order_title)
                    .setMessage(R.string.invalid_order_message)
                    .setPositiveButton(R.string.mail_support, (dialog, which) -> {
                        Intent i = new Intent(Intent.ACTION_SENDTO);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_TEXT, "Aris Premium Invalid Order id: " + purchaseItem.orderId);
                        i.putExtra(Intent.EXTRA_TITLE, "Aris Premium Invalid Order Id");
                        i.setData(Uri.parse("mailto:support@mail.example"));
                        i.putExtra(Intent.EXTRA_SUBJECT, "");
                        activity.startActivity(
                                Intent.createChooser(
                                        i,
                                        getContext().getString(R.string.mail_support)));
                        dialog.dismiss();
                    })
                    .show();
            return;
        }

        // Any sku other than the single theme, including the unlimited and promo ones, takes the
        // VIP path below.
        String suffix = Objects.equals(purchaseItem.skuId, ThemeUtils.Companion.getSingleTheme()) ? "Single"
                : "VIP";

        PurchaseTracker.INSTANCE.send(activity, source, "update" + suffix);
        if (Objects.equals(purchaseItem.skuId, ThemeUtils.Companion.getSingleTheme())) {

            // The single-purchase flag is saved locally except on isDeviceMItem devices. The
            // record is saved without waiting for the result, and the promotion dialog then offers
            // the unlimited VIP.
            if (!ApplicationUtils.isDeviceMItem()) {
                prefs.setSinglePurchased(true);
            }

            savePurchaseRecord(purchaseItem, PurchaseItem.CODE_SUCCEED, succeed -> Unit.INSTANCE);
            progressDialog.dismiss();
            state = PurchaseActions.PURCHASED_SINGLE;
            if (callback != null) {
                callback.onPurchasesUpdated(purchaseItem);
            }
            showPromotionDialog();
        } else {
            // The VIP flag is saved locally first. The record and the user update both need a
            // user, so without one they wait for login. updateVipState starts at retry 0 once the
            // record save answers, whether it succeeded or failed.
            prefs.setVipPurchased(true);
            if (user == null) {
                loginThen(() -> {
                    savePurchaseRecord(purchaseItem, PurchaseItem.CODE_SUCCEED, succeed -> {
                        updateVipState(purchaseItem, 0, progressDialog);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            } else {
                savePurchaseRecord(purchaseItem, PurchaseItem.CODE_SUCCEED, succeed -> {
                    updateVipState(purchaseItem, 0, progressDialog);
                    return Unit.INSTANCE;
                });
            }
        }

        // Posted for every valid order, including a VIP one whose backend update or login is still
        // pending.
        EventBus.getDefault().post(new PurchaseEvent(true, false, 2, null));
    }

    /**
     * Called after a cancel or failure from the main purchase. It currently has no effect.
     */
    private final void onPurchaseFinished() {
    }

    /**
     * Option 0 dims and strikes through the two VIP feature lines and highlights the single card.
     * Any other value restores them and highlights the VIP card. setFlags replaces every paint
     * flag, so passing 0 also clears anti-aliasing.
     */
    private final void applyOption(int option) {
        TextView vip1TV = findViewById(R.id.vip_feature_1);
        TextView vip2TV = findViewById(R.id.vip_feature_2);
        ImageView vip1Img = findViewById(R.id.vip_feature_1_icon);
        ImageView vip2Img = findViewById(R.id.vip_feature_2_icon);
        CardView btnOption1 = findViewById(R.id.premium_single);
        CardView btnOption2 = findViewById(R.id.premium_vip);

        if (option == 0) {
            vip1TV.setTextColor(getContext().getResources().getColor(R.color.premium_text_off));
            vip1TV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            vip2TV.setTextColor(getContext().getResources().getColor(R.color.premium_text_off));
            vip2TV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            vip1Img.setImageResource(R.drawable.ic_option_off);
            vip2Img.setImageResource(R.drawable.ic_option_off);
            btnOption1.setCardBackgroundColor(getContext().getResources().getColor(R.color.premium_card_selected));
            btnOption2.setCardBackgroundColor(getContext().getResources().getColor(R.color.premium_card));
        } else {
            vip1TV.setTextColor(getContext().getResources().getColor(R.color.premium_text));
            vip1TV.getPaint().setFlags(0);
            vip2TV.setTextColor(getContext().getResources().getColor(R.color.premium_text));
            vip2TV.getPaint().setFlags(0);

            vip1Img.setImageResource(R.drawable.ic_option_on);
            vip2Img.setImageResource(R.drawable.ic_option_on);
            btnOption1.setCardBackgroundColor(getContext().getResources().getColor(R.color.premium_card));
            btnOption2.setCardBackgroundColor(getContext().getResources().getColor(R.color.premium_card_selected));
        }

        selectedOption = option;
    }

    /**
     * Runs once at once, then reposts itself every second on a Handler for the calling thread's
     * looper while time remains. With repeat, an expired window moves one hour forward and the
     * loop goes on. Without it, the labels show the promo note and the loop ends. Either label may
     * be null.
     */
    private final void startCountdown(boolean repeat, TextView countdown, TextView mainTextView) {
        Handler handler = new Handler();
        new Runnable() {
            @Override
            public void run() {
                long timeLeft = nextPromptTime - System.currentTimeMillis();

                if (timeLeft > 0L) {
                    if (countdown != null) {
                        countdown.setText(getContext().getString(R.string.promo_countdown, formatDuration(timeLeft)));
                    }
                    if (mainTextView != null) {
                        mainTextView.setText(Html.fromHtml(getContext().getString(R.string.promo_countdown_main, formatDuration(timeLeft))));
                    }
                    handler.postDelayed(this, 1000L);
                } else if (repeat) {
                    // Adds 3600000 ms to the field only. The stored preference is not changed.
                    setNextPromptTime(nextPromptTime + 3600000L);
                    handler.postDelayed(this, 1000L);
                } else {
                    if (countdown != null) {
                        countdown.setText(R.string.promo_price_note);
                    }
                    if (mainTextView != null) {
                        mainTextView.setText(R.string.promo_price_note);
                    }
                }
            }
        }.run();
    }

    /**
     * Saves one Purchases row with user id, sku, price, state code, app version, package, order id
     * and the stored original value. onCallback receives true or false from the save result.
     */
    private final void savePurchaseRecord(PurchaseItem purchaseItem, int purchaseStates,
                                          Function1<? super Boolean, Unit> onCallback) {
        log("updating purchase record....");
        LCObject purchaseRecord = new LCObject();
        purchaseRecord.setName("Purchases");
        String objectId;
        // A missing user or user id is written as an empty uId, so the row is still saved.
        if (user == null || (objectId = user.id) == null) {
            objectId = "";
        }
        purchaseRecord.put("uId", objectId);
        purchaseRecord.put("sku", purchaseItem.skuId);
        purchaseRecord.put("price", purchaseItem.price);
        purchaseRecord.put("states", purchaseStates);
        purchaseRecord.put("version", ApplicationUtils.getVersionName());
        purchaseRecord.put("packageName", getContext().getPackageName());
        purchaseRecord.put("orderId", purchaseItem.orderId);
        String original = prefs.getOriginal();
        // A null stored value becomes an empty string.
        purchaseRecord.put("original", original != null ? original : "");

        String userId = user != null ? user.id : null;
        log("update purchase: " + userId + ", " + purchaseItem.skuId);
        purchaseRecord.save(new ISucceedCallback() {
            @Override
            public void onSucceed(String msg) {
                onCallback.invoke(true);
            }

            @Override
            public void onFail(String msg) {
                onCallback.invoke(false);
            }
        });
    }

    /**
     * Only non-single skus reach the backend. It sets isVIP on the user's Users row, using user.id
     * as the object id, so a user must be set. On failure it calls itself with retryCount + 1
     * until handlePurchaseRetry stops it.
     */
    private final void updateVipState(PurchaseItem purchaseItem, int retryCount, Dialog dialog) {
        log("updateing VIP states");
        if (!Objects.equals(purchaseItem.skuId, ThemeUtils.Companion.getSingleTheme())) { //VIP
            LCObject lcObject = new LCObject();
            lcObject.setName("Users");
            lcObject.setObjectId(user.id);
            lcObject.put("isVIP", Boolean.TRUE);
            lcObject.save(new ISucceedCallback() {
                @Override
                public void onFail(String msg) {
                    log("update purchase failed: " + msg);
                    PurchaseTracker.INSTANCE.send(activity, source, "Retry");
                    if (!handlePurchaseRetry(purchaseItem, retryCount)) {
                        updateVipState(purchaseItem, retryCount + 1, dialog);
                        // The toast shows the count of the attempt that just failed, and the next
                        // attempt is already started.
                        Toast.makeText(getContext(), getContext().getString(R.string.vip_update_retry, retryCount),
                                Toast.LENGTH_LONG).show();
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }

                @Override
                public void onSucceed(String msg) {
                    log("update purchase succeed");
                    // Only a confirmed backend write sets PURCHASED_VIP here. showVipDialog then
                    // closes this dialog, which reports that state.
                    state = PurchaseActions.PURCHASED_VIP;
                    if (callback != null) {
                        callback.onPurchasesUpdated(purchaseItem);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showVipDialog();
                }
            });
        }
    }

    /**
     * Needs a user with a non-empty id. A user whose id is null or empty counts as logged out.
     */
    private final boolean isLoggedIn() {
        return user != null && user.id != null && user.id.length() > 0;
    }

    /**
     * Follows a single purchase and offers the unlimited VIP sku, showing the promo and unlimited
     * prices in its text. Cancelling the promotion dialog also closes this one, and a missing sku
     * skips the offer.
     */
    private final void showPromotionDialog() {
        PurchaseTracker.INSTANCE.send(activity, source, "displayPromotionDialog");
        SkuItem promoTheme = skuItems.get(ThemeUtils.Companion.getPromoVIP());
        SkuItem lastChanceTheme = skuItems.get(ThemeUtils.Companion.getUnlimitedVIP());
        if (lastChanceTheme == null || promoTheme == null) {
            dismiss();
            return;
        }
        Dialog promotionDialog = new Dialog(activity, indi.shinado.piping.pipes.R.style.MGDialog);
        promotionDialog.setContentView(R.layout.dialog_promotion);
        promotionDialog.setOnCancelListener(dialog -> dismiss());
        promotionDialog.show();
        TextView introduction = promotionDialog.findViewById(R.id.introduction);
        if (introduction != null) {
            introduction.setText(Html.fromHtml(getContext().getString(R.string.promotion_introduction,
                    promoTheme.price, lastChanceTheme.price)));
        }
        View loginButton = promotionDialog.findViewById(R.id.btn_login);
        View buyButton = promotionDialog.findViewById(R.id.btn_buy);
        // Buys the unlimited sku. A cancel goes to the callback and closes this dialog. An update
        // goes to the callback, then through handlePurchaseUpdate, which treats this sku as VIP.
        Function0<Unit> purchase = () -> {
            Dialog progressDialog = ProgressDialogHelper.Companion.show(activity,
                    getContext().getString(R.string.purchase_progress_title), getContext().getString(R.string.purchase_progress_message));
            if (!billingManager.startPurchase(lastChanceTheme.sku, new PurchaseItemCallback() {
                @Override
                public void onPurchaseCancelled(PurchaseItem purchaseItem, int code) {
                    PurchaseTracker.INSTANCE.send(activity, source, "cancelPromotion");
                    progressDialog.dismiss();
                    if (callback != null) {
                        callback.onPurchaseCancelled(purchaseItem, code);
                    }
                    dismiss();
                }

                @Override
                public void onPurchasesUpdated(PurchaseItem purchase) {
                    PurchaseTracker.INSTANCE.send(activity, source, "updatePromotion");
                    if (callback != null) {
                        callback.onPurchasesUpdated(purchase);
                    }
                    handlePurchaseUpdate(purchase, progressDialog);
                }
            })) {
                PurchaseTracker.INSTANCE.send(activity, source, "failedPromotion");
                progressDialog.dismiss();
            }
            return Unit.INSTANCE;
        };

        // When logged out, the offer asks for login first, and the purchase runs from
        // pendingAction once the login event arrives.
        if (loginButton != null) {
            loginButton.setOnClickListener(v -> {
                PurchaseTracker.INSTANCE.send(activity, source, "loginPromotion");
                loginThen(purchase);
                promotionDialog.dismiss();
            });
        }

        if (buyButton != null) {
            buyButton.setOnClickListener(v -> {
                PurchaseTracker.INSTANCE.send(activity, source, "purchasePromotion");
                purchase.invoke();
                promotionDialog.dismiss();
            });
        }

        // Only one of the two buttons is visible, chosen by isLoggedIn at the time the offer is
        // shown.
        if (isLoggedIn()) {
            if (loginButton != null) {
                loginButton.setVisibility(View.GONE);
            }
            if (buyButton != null) {
                buyButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (loginButton != null) {
                loginButton.setVisibility(View.VISIBLE);
            }
            if (buyButton != null) {
                buyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the VIP confirmation dialog, then closes this one, which reports the state set by the
     * caller.
     */
    private final void showVipDialog() {
        PurchaseTracker.INSTANCE.send(activity, source, "displayVIPDialog");
        Dialog dialog = new Dialog(getContext(), indi.shinado.piping.pipes.R.style.MGDialog);
        dialog.setContentView(R.layout.dialog_vip);
        dialog.show();
        PurchaseHelper.Companion.setupVipDialog(dialog);
        dismiss();
    }

    /**
     * A null source of the click skips the event. The point store is opened with the source plus a
     * _btn suffix, and EARN_POINTS is reported on dismiss.
     */
    private final void onEarnPointsClicked(String by) {
        if (by != null) {
            PurchaseTracker.INSTANCE.sendEvent(activity, source, "earn_points_by_" + by);
        }

        PointStore.Companion.start(getContext(), source + "_btn");
        state = PurchaseActions.EARN_POINTS;
        dismiss();
    }

    private final boolean isTooManyVideos() {
        return "tooManyVideos".equals(source);
    }

    /**
     * Pads 0 to 9 with a leading zero, for example 7 gives 07. Values of 10 and up are returned
     * unchanged.
     */
    private final String formatTwoDigits(int value) {
        return value >= 10 ? String.valueOf(value) : "0" + value;
    }

    private final AlertDialog.Builder createAlertBuilder() {
        return new AlertDialog.Builder(getContext(), indi.shinado.piping.pipes.R.style.Base_Theme_AppCompat_Dialog);
    }

    public final boolean isOriginalPriceShown() {
        return isOriginalPriceShown;
    }

    public final boolean isVipAvailable() {
        return isVipAvailable;
    }

    public final String getSource() {
        return source;
    }

    public final long getNextPromptTime() {
        return nextPromptTime;
    }

    public final HashMap<String, SkuItem> getSkuItems() {
        return skuItems;
    }

    public final int getSelectedOption() {
        return selectedOption;
    }

    public final UserInfo getUser() {
        return user;
    }

    /**
     * Returns this, so it can be chained before show, as launch does.
     */
    public final PremiumDialog setDismissCallback(Function1<? super PurchaseActions, Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    public final void setNextPromptTime(long nextPromptTime) {
        this.nextPromptTime = nextPromptTime;
    }

    public final void setState(PurchaseActions state) {
        this.state = state;
    }

    /**
     * Every close path comes through here. It unregisters from EventBus, so no later login event
     * reaches this dialog, and then passes the current state to dismissCallback.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        log("dismiss");

        EventBus.getDefault().unregister(this);
        dismissCallback.invoke(state);
    }

    /**
     * Delivered only between show and dismiss. A user with either premium flag sets PURCHASED_VIP,
     * and any other user sets LOGGED_IN. user is replaced before pendingAction runs, so the action
     * sees the new account.
     */
    @Subscribe
    public final void onUserLoggedIn(UserLoginEvent event) {
        if (event.user != null) {
            findViewById(R.id.btn_login).setVisibility(View.GONE);

            UserInfo loggedInUser = event.user;
            state = !loggedInUser.isPremium && !loggedInUser.isVIPPremium ? PurchaseActions.LOGGED_IN
                    : PurchaseActions.PURCHASED_VIP;

            user = event.user;
            pendingAction.invoke();
        }
    }

    /**
     * Registration here makes onUserLoggedIn receive events while the dialog is on screen.
     */
    @Override
    public void show() {
        super.show();
        log("show");

        EventBus.getDefault().register(this);
    }

    public final Activity getActivity() {
        return activity;
    }

    public final AppPreferences getPrefs() {
        return prefs;
    }

    public final IBillManager getBillingManager() {
        return billingManager;
    }

    public final PurchaseItemCallback getCallback() {
        return callback;
    }

    public final boolean isPromoPriceShown() {
        return isPromoPriceShown;
    }

    /**
     * A callback that also wants the maybe-later confirmation.
     */
    public interface PremiumCallback extends PurchaseItemCallback {
        void onConfirm();
    }

    /**
     * Opens the dialog only after an existing-purchases query.
     */
    public static final class PremiumLauncher {
        private PremiumLauncher() {}

        public PremiumLauncher(DefaultConstructorMarker marker) {
            this();
        }

        // bit 4 of the mask means the callback was left out
        public static void launchDefault(PremiumLauncher launcher, Activity activity, String sourceName,
                                         Function1<? super PurchaseActions, Unit> callback, int mask, Object marker) {
            // The mask bit replaces the given callback with a no-op before delegating to launch.
            Function1<? super PurchaseActions, Unit> dismissCallback = callback;
            if ((mask & 4) != 0) {
                dismissCallback = action -> Unit.INSTANCE;
            }
            launcher.launch(activity, sourceName, dismissCallback);
        }

        /**
         * Queries existing purchases first and opens the dialog only on success. The returned skus
         * and VIP flag are not used, and a failure shows nothing. The dialog gets a null purchase
         * callback, so the caller learns the outcome only through the dismiss callback.
         */
        public final void launch(Activity activity, String sourceName, Function1<? super PurchaseActions, Unit> callback) {
            BillingManager billingManager = new BillingManager(activity);
            billingManager.queryPurchases(activity, new GetSkusCallback() {
                @Override
                public void onSuccess(List<SkuItem> skus, boolean isVIP) {
                    new PremiumDialog(
                            activity,
                            billingManager,
                            sourceName,
                            null
                    ).setDismissCallback(callback).show();
                }

                @Override
                public void onFail(Throwable error) {
                }
            });
        }
    }
}
