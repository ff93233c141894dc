package previewimpl;

/** The preview implementation that draws through a TextureView and applies its own transform. */
public class TexturePreviewImplementation {
}
