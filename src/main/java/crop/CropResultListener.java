/*
 * One-method callback that receives the cropped image's file path.
 */
package crop;

/**
 * Receives the path of the cropped image.
 */
public interface CropResultListener {
    void onResult(String path);
}
