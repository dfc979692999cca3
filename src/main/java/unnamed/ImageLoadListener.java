package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadListener {

    /**
     * 加载完成回调
     *
     * @param bitmap    加载的图片
     * @param imageInfo 图片信息
     * @param from      从哪里加载的
     */
    void onLoadComplete(Bitmap bitmap, ImageInfo imageInfo, LoadedFrom from);
}
