package unnamed;

/**
 * Compose stand-in's piece for LayoutNode.UsageByParent under the name ParentUsage.
 */
public enum ParentUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
