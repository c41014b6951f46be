/*
 * Wraps a feed ad from the ad SDK as a mediation CustomNativeAd. The constructor copies the ad's
 * texts, images, video, compliance info and interaction type into the base class, resolves two
 * view ids and attaches video and download listeners. getAdMediaView and getShakeView hand out
 * empty containers carrying those ids, and prepare puts the same ids into a MediationViewBinder
 * when it registers the host's views, so both must use the same instance. Clicks and shows then
 * come back through AdInteractionListener as notifyAdClicked and notifyAdImpression, and destroy
 * releases the ad and drops the context.
 */
package com.alex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATCustomVideo;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.ATShakeViewListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GromoreNativeAd extends CustomNativeAd {
    /**
     * When true, prepare never wires the dislike dialog onto the close view.
     */
    public final boolean dislikeDisabled;
    public boolean imageLoaded = false;
    public Context context = null;
    public TTFeedAd feedAd = null;
    public FrameLayout mediaView = null;
    /**
     * Resolved once in the constructor and always positive afterwards; used both as the id of the
     * containers this class creates and as the binder ids in prepare.
     */
    public int mediaViewId;
    public int shakeViewContainerId;
    /**
     * Returned by getVideoProgress; nothing in this class writes it, so it reads 0.0 unless
     * another class assigns it.
     */
    public double videoProgress;
    /**
     * Returned by getNativeCustomVideo; stays null when the ad offers no custom video.
     */
    public CustomVideoWrapper customVideo;
    public final HashMap networkInfoMap;

    public GromoreNativeAd(Context context, TTFeedAd ad, boolean canInterruptVideoPlay, Bitmap pauseIcon, int pauseIconSize, boolean disableDislike) {
        // Keeps the application context rather than the caller's, so the containers created later
        // are not built on an Activity.
        this.context = context.getApplicationContext();
        this.feedAd = ad;
        this.dislikeDisabled = disableDislike;
        this.shakeViewContainerId = -1;
        this.mediaViewId = -1;
        // Both names start empty so a config getter that throws leaves its name to be skipped by
        // findResourceId's TextUtils.isEmpty check.
        String devBundleName = "";
        String bundleName = devBundleName;
        try {
            devBundleName = SdkConfig.getInstance().getDevBundleName();
        } catch (Throwable ignored) {}
        try {
            bundleName = SdkConfig.getInstance().getBundleName();
        } catch (Throwable ignored) {}
        try {
            // Packages are tried in the order dev bundle, bundle, app package, and the first one
            // giving a positive id wins.
            this.mediaViewId = findResourceId(this.context, "alex_gromore_mediaview_id", devBundleName, bundleName, this.context.getPackageName());
            this.shakeViewContainerId = findResourceId(this.context, "alex_gromore_shakeview_container_id", devBundleName, bundleName, this.context.getPackageName());
        } catch (Throwable ignored) {}
        // Fallback ids when no resource id is defined in the host packages
        if (this.mediaViewId <= 0) {
            this.mediaViewId = 9527;
        }
        if (this.shakeViewContainerId <= 0) {
            this.shakeViewContainerId = 9528;
        }
        // Kept in a field as well as passed to the base class so onAdShow can update this same map
        // later.
        HashMap infoMap = NetworkInfoHelper.buildNetworkInfoMap(ad);
        this.networkInfoMap = infoMap;
        setNetworkInfoMap(infoMap);
        setTitle(this.feedAd.getTitle());
        setDescriptionText(this.feedAd.getDescription());
        setAdFrom(this.feedAd.getSource());
        setStarRating(this.feedAd.getAppScore());
        setAppCommentNum(this.feedAd.getAppCommentNum());
        TTImage icon = this.feedAd.getIcon();
        if (icon != null) {
            setIconImageUrl(icon.getImageUrl());
        }
        List<TTImage> imageList = this.feedAd.getImageList();
        ArrayList imageUrls = new ArrayList();
        // Main image width, height and URL come only from index 0; if that entry is null no main
        // image is set, though later non-null images still go into the URL list.
        if (imageList != null && imageList.size() > 0) {
            for (int i2 = 0; i2 < imageList.size(); i2++) {
                TTImage image = imageList.get(i2);
                if (image != null) {
                    imageUrls.add(image.getImageUrl());
                    if (i2 == 0) {
                        setMainImageUrl(image.getImageUrl());
                        setMainImageWidth(image.getWidth());
                        setMainImageHeight(image.getHeight());
                    }
                }
            }
        }
        setImageUrlList(imageUrls);
        setCallToActionText(this.feedAd.getButtonText());
        TTFeedAd drawAd = this.feedAd;
        // Draw ads also get the interrupt flag and, when given, the pause icon; their custom video
        // may be replaced by the lookup further down.
        if (drawAd instanceof TTDrawFeedAd) {
            TTFeedAd.CustomizeVideo drawCustomVideo = ((TTDrawFeedAd) drawAd).getCustomVideo();
            if (drawCustomVideo != null) {
                setVideoUrl(drawCustomVideo.getVideoUrl());
                this.customVideo = new CustomVideoWrapper(drawCustomVideo);
            }
            ((TTDrawFeedAd) this.feedAd).setCanInterruptVideoPlay(canInterruptVideoPlay);
            // The pause icon is applied only with a non-null bitmap and a positive size.
            if (pauseIcon != null && pauseIconSize > 0) {
                ((TTDrawFeedAd) this.feedAd).setPauseIcon(pauseIcon, pauseIconSize);
            }
        }
        ComplianceInfo complianceInfo = this.feedAd.getComplianceInfo();
        if (complianceInfo != null) {
            // App info is attached only when at least one of the six compliance strings is
            // non-empty; an all-empty compliance object is ignored.
            if (!TextUtils.isEmpty(complianceInfo.getAppName()) || !TextUtils.isEmpty(complianceInfo.getAppVersion()) || !TextUtils.isEmpty(complianceInfo.getDeveloperName()) || !TextUtils.isEmpty(complianceInfo.getPrivacyUrl()) || !TextUtils.isEmpty(complianceInfo.getPermissionUrl()) || !TextUtils.isEmpty(complianceInfo.getFunctionDescUrl())) {
                setAdAppInfo(new AppInfoWrapper(complianceInfo, this.feedAd.getAppSize()));
            }
        }
        // Each check reads the ad's original type, so the mapping is 4 to 1, 3 to 3, 2 to 2 and
        // anything else to 0; for example type 3 skips the first test, becomes 3, and the last
        // test leaves it at 3.
        int interactionType = this.feedAd.getInteractionType() == 4 ? 1 : 0;
        interactionType = this.feedAd.getInteractionType() == 3 ? 3 : interactionType;
        setNativeInteractionType(this.feedAd.getInteractionType() == 2 ? 2 : interactionType);
        TTFeedAd currentAd = this.feedAd;
        if (currentAd != null) {
            // Runs for every ad, draw ads included, so a non-null result here overwrites the video
            // URL and customVideo set above.
            TTFeedAd.CustomizeVideo feedCustomVideo = currentAd.getCustomVideo();
            if (feedCustomVideo != null) {
                setVideoUrl(feedCustomVideo.getVideoUrl());
                this.customVideo = new CustomVideoWrapper(feedCustomVideo);
            }
            setVideoDuration(this.feedAd.getVideoDuration());
            // Both listeners receive this instance, so their callbacks act on this wrapper.
            this.feedAd.setVideoAdListener(new VideoAdListener(this));
        }
        this.feedAd.setDownloadListener(new DownloadListener(this));
        int imageMode = this.feedAd.getImageMode();
        // Modes 15 and 5 fall through to "1", 16 and 2 to 4 give "2", 166 gives "3", and any other
        // mode returns early, leaving mAdSourceType as inherited.
        if (imageMode != 15) {
            if (imageMode == 16) {
                this.mAdSourceType = "2";
                return;
            } else if (imageMode == 166) {
                this.mAdSourceType = "3";
                return;
            } else if (imageMode == 2 || imageMode == 3 || imageMode == 4) {
                this.mAdSourceType = "2";
                return;
            } else if (imageMode != 5) {
                return;
            }
        }
        this.mAdSourceType = "1";
    }

    /**
     * Static accessor for the base class's mDownloadListener, giving callers outside this subclass
     * access to it.
     */
    public static ATEventInterface getDownloadListener(GromoreNativeAd gromoreNativeAd) {
        return gromoreNativeAd.mDownloadListener;
    }

    /**
     * Returns the first positive id found among the packages, skipping empty names and swallowing
     * lookup errors; a null context gives -1, and if every non-empty name misses, the result is
     * getIdentifier's 0 rather than -1, which the constructor also treats as missing.
     */
    public static int findResourceId(Context context, String name, String... packageNames) {
        int id = -1;
        if (context == null) {
            return -1;
        }
        if (packageNames.length != 0) {
            for (String packageName : packageNames) {
                try {
                    if (!TextUtils.isEmpty(packageName)) {
                        id = context.getResources().getIdentifier(name, "id", packageName);
                    }
                    if (id > 0) {
                        return id;
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return id;
    }

    /**
     * Depth-first walk that adds only leaf views to the list; view groups themselves are never
     * added, and the ad's own view and everything below it are skipped entirely.
     */
    public final void collectClickViews(ArrayList arrayList, View view) {
        if (!(view instanceof ViewGroup) || view == this.feedAd.getAdView()) {
            if (view != this.feedAd.getAdView()) {
                arrayList.add(view);
                return;
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            collectClickViews(arrayList, viewGroup.getChildAt(i));
        }
    }

    /**
     * Clears the listener and clickable flag on each leaf view; recursion stops at the ad's own
     * view so its children keep their handlers, and view groups are left untouched.
     */
    public final void removeClickListeners(View view) {
        if (view == null) {
            return;
        }
        if (!(view instanceof ViewGroup)) {
            view.setOnClickListener((View.OnClickListener) null);
            view.setClickable(false);
        } else if (this.feedAd == null || view != this.feedAd.getAdView()) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                removeClickListeners(viewGroup.getChildAt(i));
            }
        }
    }

    @Override
    public final void clear(View view) {
        removeClickListeners(view);
    }

    @Override
    public final void destroy() {
        // The download activity is cleared before destroy, and any exception is swallowed so the
        // fields below are still nulled.
        try {
            if (this.feedAd != null) {
                this.feedAd.setActivityForDownloadApp((Activity) null);
                this.feedAd.destroy();
            }
        } catch (Exception e) {
        }
        this.context = null;
        this.feedAd = null;
    }

    @Override
    public final Bitmap getAdLogo() {
        try {
            if (this.feedAd != null) {
                return this.feedAd.getAdLogo();
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    @Override
    public final View getAdMediaView(Object... objArr) {
        // Only image modes 5 and 15 create a container; other modes return the current field,
        // which is null unless a container was made earlier. The container's id is mediaViewId,
        // matching the binder set up in prepare.
        if (!(this.feedAd.getImageMode() == 5 || this.feedAd.getImageMode() == 15)) {
            return this.mediaView;
        }
        if (this.mediaView == null) {
            this.mediaView = new FrameLayout(this.context);
            this.mediaView.setId(this.mediaViewId);
        }
        return this.mediaView;
    }

    @Override
    public final ATCustomVideo getNativeCustomVideo() {
        return this.customVideo;
    }

    @Override
    public final View getShakeView(int width, int height, ATShakeViewListener shakeViewListener) {
        TTNativeAd nativeAd = this.feedAd;
        if (nativeAd == null) {
            return null;
        }
        // The listener goes on the ad's mediation manager; the returned wrap-content container
        // carries shakeViewContainerId, the same id prepare passes to the binder.
        nativeAd.getMediationManager().setShakeViewListener(new ShakeListenerWrapper(shakeViewListener));
        FrameLayout frameLayout = new FrameLayout(this.context.getApplicationContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.setId(this.shakeViewContainerId);
        return frameLayout;
    }

    @Override
    public final double getVideoProgress() {
        return this.videoProgress;
    }

    @Override
    public final void prepare(View view, ATNativePrepareInfo prepareInfo) {
        // When the view's context is not an Activity, nothing is registered and the ad gets no
        // click or show callbacks.
        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity) view.getContext();
            View closeView = prepareInfo.getCloseView();
            // The dislike dialog is wired only when the ad reports one, a close view is given and
            // dislike is not disabled.
            if (this.feedAd.getMediationManager().hasDislike() && closeView != null && !this.dislikeDisabled) {
                TTAdDislike dislikeDialog = this.feedAd.getDislikeDialog(activity);
                closeView.setOnClickListener(new DislikeClickListener(this, dislikeDialog));
            }
            ArrayList arrayList = new ArrayList();
            List<View> clickViewList = prepareInfo.getClickViewList();
            // An explicit non-empty click list wins; otherwise every leaf view under the root
            // becomes clickable.
            if (clickViewList == null || clickViewList.size() <= 0) {
                collectClickViews(arrayList, view);
            } else {
                arrayList.addAll(clickViewList);
            }
            ArrayList arrayList2 = new ArrayList();
            // Creative click views come only from the extended prepare info; plain info leaves
            // this list empty.
            if (prepareInfo instanceof ATNativePrepareExInfo) {
                List<View> creativeClickViewList = ((ATNativePrepareExInfo) prepareInfo).getCreativeClickViewList();
                if (creativeClickViewList != null) {
                    arrayList2.addAll(creativeClickViewList);
                }
            }
            View parentView = prepareInfo.getParentView();
            View titleView = prepareInfo.getTitleView();
            View descView = prepareInfo.getDescView();
            View ctaView = prepareInfo.getCtaView();
            View adLogoView = prepareInfo.getAdLogoView();
            View iconView = prepareInfo.getIconView();
            View adFromView = prepareInfo.getAdFromView();
            // Views the host did not supply map to id 0 in the binder.
            MediationViewBinder.Builder callToActionId = new MediationViewBinder.Builder(parentView != null ? parentView.getId() : 0).titleId(titleView != null ? titleView.getId() : 0).sourceId(adFromView != null ? adFromView.getId() : 0).descriptionTextId(descView != null ? descView.getId() : 0).callToActionId(ctaView != null ? ctaView.getId() : 0);
            int logoId = adLogoView != null ? adLogoView.getId() : 0;
            MediationViewBinder.Builder iconImageId = callToActionId.logoLayoutId(logoId).iconImageId(iconView != null ? iconView.getId() : 0);
            // After the constructor both ids are positive, so these setters always run.
            if (this.mediaViewId != 0) {
                iconImageId.mediaViewIdId(this.mediaViewId);
            }
            if (this.shakeViewContainerId != 0) {
                iconImageId.shakeViewContainerId(this.shakeViewContainerId);
            }
            // The root view must be a ViewGroup; any other view makes this cast throw before
            // registration.
            ViewGroup viewGroup = (ViewGroup) view;
            try {
                // Registration errors are printed rather than thrown, so prepare returns normally
                // even when nothing was registered.
                this.feedAd.registerViewForInteraction(activity, viewGroup, arrayList, arrayList2, null, new AdInteractionListener(), iconImageId.build());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Both click callbacks report the same click, and onAdShow refreshes the network info map
     * before reporting the impression so listeners see the updated values.
     */
    public final class AdInteractionListener implements TTNativeAd.AdInteractionListener {
        @Override
        public final void onAdClicked(View view, TTNativeAd nativeAd) {
            GromoreNativeAd.this.notifyAdClicked();
        }

        @Override
        public final void onAdCreativeClick(View view, TTNativeAd nativeAd) {
            GromoreNativeAd.this.notifyAdClicked();
        }

        @Override
        public final void onAdShow(TTNativeAd nativeAd) {
            GromoreNativeAd.this.setNetworkInfoMap(NetworkInfoHelper.updateNetworkInfoMap(GromoreNativeAd.this.networkInfoMap, GromoreNativeAd.this.feedAd));
            GromoreNativeAd.this.notifyAdImpression();
        }
    }
}
