/*
 * Empty abstract base whose only role is to implement SharedContract for its subclasses.
 */
package unnamed;

public abstract class AbstractCallbackBase implements SharedContract {}
