/*
 * Unchecked exception with a fixed message naming the 3 MiB limit; it carries no cause and no
 * size.
 */
package unnamed;

/** A picked ticket attachment over the 3 MiB (3145728-byte) limit; it is refused before anything is sent. */
public final class AttachmentTooLargeException extends RuntimeException {
    public AttachmentTooLargeException() {
        super("Attachment is larger than 3 MiB (3145728 bytes)");
    }
}
