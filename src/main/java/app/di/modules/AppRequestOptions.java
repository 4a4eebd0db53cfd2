/*
 * Narrows Glide's RequestOptions to the app type, so each fluent option call returns an
 * AppRequestOptions and chains keep the app type from start to end. Each override only calls the
 * superclass method and casts its result, and the class adds no fields of its own. The casts hold
 * because the superclass methods hand back either the same object or a copy made through clone,
 * and such a copy keeps the runtime class. AppRequestManager depends on this type when it converts
 * plain default options: it starts from the no-argument constructor and applies the caller's
 * options onto that instance.
 */
package app.di.modules;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Som med AppRequestManager, detta är en omslutningsklass
 * som mest består av kod som bara anropar metoder i glide.
 */
@SuppressWarnings("NullableProblems")
public final class AppRequestOptions extends RequestOptions implements Cloneable
{


    /**
     * Starts with Glide's default settings. AppRequestManager.setRequestOptions creates one here
     * and merges the caller's options into it with apply.
     */
    public AppRequestOptions()
    {
        super();
    }


    /**
     * The int overload takes a drawable resource id and the next one takes a ready Drawable. Both
     * return the narrowed type, so a chain like placeholder(id).error(id) stays typed.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@DrawableRes int resourceId)
    {
        return (AppRequestOptions) super.placeholder(resourceId);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions placeholder(@Nullable Drawable drawable)
    {
        return (AppRequestOptions) super.placeholder(drawable);
    }


    /**
     * The fallback is shown when the model is null, while error below is shown when a load fails.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fallback(@DrawableRes int resourceId)
    {
        return (AppRequestOptions) super.fallback(resourceId);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fallback(@Nullable Drawable drawable)
    {
        return (AppRequestOptions) super.fallback(drawable);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@DrawableRes int resourceId)
    {
        return (AppRequestOptions) super.error(resourceId);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions error(@Nullable Drawable drawable)
    {
        return (AppRequestOptions) super.error(drawable);
    }


    /**
     * Once autoClone is on, changing locked options produces a changed copy instead of throwing.
     * The copy is made through clone below, so it is still an AppRequestOptions.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions autoClone()
    {
        return (AppRequestOptions) super.autoClone();
    }


    /**
     * Glide accepts only values from 0 to 1 and scales the target size by it. For example, 0.5 on
     * a 200 by 100 target loads at 100 by 50.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions sizeMultiplier(float sizeMultiplier)
    {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions priority(@NonNull Priority priority)
    {
        return (AppRequestOptions) super.priority(priority);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions theme(@NonNull Resources.Theme theme)
    {
        return (AppRequestOptions) super.theme(theme);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions timeout(int timeout)
    {
        return (AppRequestOptions) super.timeout(timeout);
    }


    /**
     * With true, a load that misses every cache fails instead of fetching from the source.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions onlyRetrieveFromCache(boolean newValue)
    {
        return (AppRequestOptions) super.onlyRetrieveFromCache(newValue);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions skipMemoryCache(boolean skip)
    {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy)
    {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }


    /**
     * The key becomes part of the cache key, so changing it makes earlier cached results miss.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions signature(@NonNull Key key)
    {
        return (AppRequestOptions) super.signature(key);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int width, int height)
    {
        return (AppRequestOptions) super.override(width, height);
    }


    /**
     * One size sets both dimensions, so override(300) is the same as override(300, 300).
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions override(int size)
    {
        return (AppRequestOptions) super.override(size);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontAnimate()
    {
        return (AppRequestOptions) super.dontAnimate();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy)
    {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions format(@NonNull DecodeFormat decodeFormat)
    {
        return (AppRequestOptions) super.format(decodeFormat);
    }


    /**
     * Picks the video frame at the given time in microseconds. The IntRange annotation lets lint
     * flag negative values.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions frame(@IntRange(from = 0) long timeUnit)
    {
        return (AppRequestOptions) super.frame(timeUnit);
    }


    /**
     * centerCrop fills the target and crops the overflow, fitCenter scales so the whole image
     * fits, and centerInside below scales only downward.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions centerCrop()
    {
        return (AppRequestOptions) super.centerCrop();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions fitCenter()
    {
        return (AppRequestOptions) super.fitCenter();
    }


    @Override
    @SuppressWarnings("CheckResult")
    @NonNull
    @CheckResult
    public AppRequestOptions centerInside()
    {
        return (AppRequestOptions) super.centerInside();
    }


    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions circleCrop()
    {
        return (AppRequestOptions) super.circleCrop();
    }


    /**
     * The optional variants apply the transformation only to resource types that have one
     * registered and skip other types instead of failing.
     */
    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCenterCrop()
    {
        return (AppRequestOptions) super.optionalCenterCrop();
    }


    @Override
    @SuppressWarnings("CheckResult")
    @NonNull
    public AppRequestOptions optionalCenterInside()
    {
        return (AppRequestOptions) super.optionalCenterInside();
    }


    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    @NonNull
    public AppRequestOptions optionalFitCenter()
    {
        return (AppRequestOptions) super.optionalFitCenter();
    }


    @Override
    @SuppressWarnings("CheckResult")
    @CheckResult
    @NonNull
    public AppRequestOptions optionalCircleCrop()
    {
        return (AppRequestOptions) super.optionalCircleCrop();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions decode(@NonNull Class<?> clz)
    {
        return (AppRequestOptions) super.decode(clz);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions disallowHardwareConfig()
    {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format)
    {
        return (AppRequestOptions) super.encodeFormat(format);
    }


    /**
     * Quality runs from 0 to 100 and is used when a bitmap is written out in the format chosen by
     * encodeFormat.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions encodeQuality(int quality)
    {
        return (AppRequestOptions) super.encodeQuality(quality);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation)
    {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }


    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        return (AppRequestOptions) super.optionalTransform(resourceClass, transformation);
    }


    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)
    {
        return (AppRequestOptions) super.transform(resourceClass, transformation);
    }


    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations)
    {
        return (AppRequestOptions) super.transform(transformations);
    }


    /**
     * Forwards to the superclass in the same way as transform with several transformations.
     */
    @Override
    @SafeVarargs
    @Deprecated
    @NonNull
    @CheckResult
    public final AppRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations)
    {
        return (AppRequestOptions) super.transforms(transformations);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation)
    {
        return (AppRequestOptions) super.transform(transformation);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestOptions dontTransform()
    {
        return (AppRequestOptions) super.dontTransform();
    }


    /**
     * The generic Y ties the value's type to the option, so an Option of Boolean accepts only a
     * Boolean.
     */
    @Override
    @NonNull
    @CheckResult
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value)
    {
        return (AppRequestOptions) super.set(option, value);
    }


    /**
     * Copies into this object the settings that other has set explicitly and leaves the rest as
     * they are. AppRequestManager uses it to turn plain options into this type.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other)
    {
        return (AppRequestOptions) super.apply(other);
    }


    /**
     * After lock, later changes throw unless autoClone was turned on. The object returned is this
     * same instance.
     */
    @NonNull
    @Override
    public AppRequestOptions lock()
    {
        return (AppRequestOptions) super.lock();
    }


    /**
     * Object.clone keeps the runtime class, so the copy is an AppRequestOptions and the cast
     * holds. The copy starts out unlocked.
     */
    @Override
    public AppRequestOptions clone()
    {
        return (AppRequestOptions) super.clone();
    }


    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean value)
    {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }


    /**
     * Chooses the executor pool Glide uses for the load. The cast keeps the chain on this type.
     */
    @Override
    public AppRequestOptions useAnimationPool(boolean value)
    {
        return (AppRequestOptions) super.useAnimationPool(value);
    }
}
