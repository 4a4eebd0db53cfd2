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
     * The superclass constructor can call the overridden setRequestOptions before this body runs,
     * so that override must not read fields of this class.
     */
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }


    /**
     * Every options object stored here becomes an AppRequestOptions, so options later cloned or
     * merged keep that type and the casts in AppRequestOptions hold. Wrapping copies the given
     * options into a fresh instance and leaves the caller's object unchanged.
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
     * The superclass returns this same manager, which is why the cast holds.
     */
    @Override
    public AppRequestManager addDefaultRequestListener(RequestListener<Object> requestListener)
    {
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }


    /**
     * This goes through the setRequestOptions override above, so plain RequestOptions passed here
     * are wrapped as well.
     */
    @Override
    public synchronized AppRequestManager setDefaultRequestOptions(RequestOptions requestOptions)
    {
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }


    /**
     * The stored options are cloned before merging, and the clone keeps the AppRequestOptions
     * type.
     */
    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(RequestOptions requestOptions)
    {
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }


    /**
     * All typed builders come from here. asBitmap, asDrawable, load and download reach it through
     * the superclass, and the GlideRequest casts below hold only while they do.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass)
    {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap()
    {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif()
    {
        return (GlideRequest<GifDrawable>) super.asGif();
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable()
    {
        return (GlideRequest<Drawable>) super.asDrawable();
    }


    /**
     * Each load overload starts from asDrawable, so the result is a GlideRequest of Drawable
     * whatever the model type is.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object file)
    {
        return (GlideRequest<Drawable>) super.load(file);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap)
    {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<Drawable>) super.load(drawable);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri)
    {
        return (GlideRequest<Drawable>) super.load(uri);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file)
    {
        return (GlideRequest<Drawable>) super.load(file);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer id)
    {
        return (GlideRequest<Drawable>) super.load(id);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String filename)
    {
        return (GlideRequest<Drawable>) super.load(filename);
    }


    @Override
    @SuppressWarnings("deprecation")
    @Deprecated
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable URL url)
    {
        return (GlideRequest<Drawable>) super.load(url);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] bytesArray)
    {
        return (GlideRequest<Drawable>) super.load(bytesArray);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly()
    {
        return (GlideRequest<File>) super.downloadOnly();
    }


    /**
     * The model is loaded as a File result, so the cast to GlideRequest of File matches what as()
     * builds.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model)
    {
        return (GlideRequest<File>) super.download(model);
    }


    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile()
    {
        return (GlideRequest<File>) super.asFile();
    }
}
