/*
 * Gives the app a Glide request manager whose fluent calls return the app's own subclasses, so
 * call chains keep the AppRequestBuilder type instead of falling back to Glide's base builder. The
 * typed entry points all lead into as(), which builds an AppRequestBuilder tied to this manager
 * and its context. Each override casts what the superclass returns back to that type. Default
 * options handed to the manager are turned into AppRequestOptions before the superclass stores
 * them. Beyond that conversion the class keeps no state of its own and leaves loading, caching and
 * lifecycle handling to RequestManager.
 */
package app.di.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Den här klassen är i grund och botten bara en omslutning runt glide anrop
 * Den består mest av kod som just anropar metoder i glide
 */
@SuppressWarnings("NullableProblems")
public class AppRequestManager extends RequestManager
{
    /**
     * The arguments go straight to RequestManager, which sets the glide and context fields that
     * as() later passes to each new builder.
     */
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * A plain RequestOptions is copied onto a fresh AppRequestOptions through apply, so the
     * options the superclass keeps are of the app type. An AppRequestOptions passes through
     * unchanged. For example, a RequestOptions carrying centerCrop becomes an AppRequestOptions
     * carrying centerCrop.
     */
    @Override
    public void setRequestOptions(RequestOptions requestOptions)
    {
        if (requestOptions instanceof AppRequestOptions)
        {
            super.setRequestOptions(requestOptions);
        } else
        {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }


    /**
     * The superclass returns the manager it was called on, so narrowing to AppRequestManager holds
     * and chained calls stay on this type.
     */
    @Override
    public AppRequestManager addDefaultRequestListener(RequestListener<Object> requestListener)
    {
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }


    /**
     * Declared synchronized like the method it overrides, so the defaults are replaced under this
     * manager's monitor. The cast holds because the superclass returns this manager.
     */
    @Override
    public synchronized AppRequestManager setDefaultRequestOptions(RequestOptions requestOptions)
    {
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }


    /**
     * Unlike setDefaultRequestOptions, which replaces the defaults, this merges the given options
     * into the current ones, and the new values win for settings both carry.
     */
    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(RequestOptions requestOptions)
    {
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }


    /**
     * All typed builders come from here. asBitmap, asDrawable, load and download reach it through
     * the superclass, and the AppRequestBuilder casts below hold only while they do.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
    {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Bitmap> asBitmap()
    {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }


    /**
     * Built through as() with GifDrawable as the result type, so the cast holds like the others.
     * The GIF decode setting is added by the superclass.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<GifDrawable> asGif()
    {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> asDrawable()
    {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }


    /**
     * Each load overload starts from asDrawable, so the result is an AppRequestBuilder of Drawable
     * whatever the model type is.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable Object file)
    {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable Bitmap bitmap)
    {
        return (AppRequestBuilder<Drawable>) super.load(bitmap);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable Drawable drawable)
    {
        return (AppRequestBuilder<Drawable>) super.load(drawable);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable Uri uri)
    {
        return (AppRequestBuilder<Drawable>) super.load(uri);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable File file)
    {
        return (AppRequestBuilder<Drawable>) super.load(file);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@RawRes @DrawableRes @Nullable Integer id)
    {
        return (AppRequestBuilder<Drawable>) super.load(id);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable String filename)
    {
        // A String model such as a path is resolved by Glide's registered loaders. This override
        // only narrows the returned type.
        return (AppRequestBuilder<Drawable>) super.load(filename);
    }


    @Override
    @SuppressWarnings("deprecation")
    @Deprecated
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable URL url)
    {
        return (AppRequestBuilder<Drawable>) super.load(url);
    }


    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<Drawable> load(@Nullable byte[] bytesArray)
    {
        return (AppRequestBuilder<Drawable>) super.load(bytesArray);
    }


    /**
     * Yields a builder whose result is the source File rather than a decoded image. It still comes
     * from as(), so the cast holds.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<File> downloadOnly()
    {
        return (AppRequestBuilder<File>) super.downloadOnly();
    }


    /**
     * The model is loaded as a File result, so the cast to AppRequestBuilder of File matches what as()
     * builds.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<File> download(@Nullable Object model)
    {
        return (AppRequestBuilder<File>) super.download(model);
    }


    /**
     * Shares the File result type with downloadOnly and download, so the same cast to
     * AppRequestBuilder of File applies.
     */
    @Override
    @NonNull
    @CheckResult
    public AppRequestBuilder<File> asFile()
    {
        return (AppRequestBuilder<File>) super.asFile();
    }
}
