/*
 * Lets static text take part in selection. Layout, intrinsic sizes and drawing all go to a
 * TextModifierDelegate built in the constructor, while lifecycle callbacks keep a
 * TextSelectionController up to date. Attach and remeasure compute selection bounds and store them
 * in a copied controller state; detach stores null bounds instead. Global positioning stores the
 * coordinates and marks the controller's registry unsorted. selectionActive pairs the controller's
 * onStart, triggered by a focus change, with one onStop on reset.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class SelectableStaticTextNode extends BaseDelegatingNode implements LayoutCapable, DrawCapable, GloballyPositionedCapable, CompositionAwareNode, SemanticsCapable, FocusAwareNode, TraversableNode {
    /**
     * True from the controller's onStart until the following onStop, so neither runs twice in a
     * row.
     */
    public boolean selectionActive;
    /**
     * Set in the constructor, which rejects null, yet every callback still checks it for null
     * before use.
     */
    public TextSelectionController selectionController;
    public final TextModifierDelegate textModifierDelegate;

    public SelectableStaticTextNode(AnnotatedText text, TextStyleSpec style, FontResolver fontFamilyResolver, Function1<Object, Object> onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, TextSelectionController selectionController, ColorSource color) {
        this.selectionController = selectionController;
        // The delegate is created and registered before the null check, so a null controller fails
        // only after delegate has already run.
        TextModifierDelegate textDelegate = new TextModifierDelegate(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, selectionController, color);
        delegate(textDelegate);
        textModifierDelegate = textDelegate;
        if (this.selectionController == null) {
            throw new IllegalArgumentException("Do not use SelectionCapableStaticTextModifier unless selectionController != null");
        }
    }

    @Override
    public final void onReset() {
        // Stops the controller only if a focus change started it, and clears the flag so a second
        // reset does nothing.
        if (selectionActive) {
            selectionActive = false;
            TextSelectionController selectionController = this.selectionController;
            if (selectionController != null) {
                selectionController.onStop();
            }
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return textModifierDelegate.maxIntrinsicHeight(scope, measurable, size);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        TextSelectionController selectionController = this.selectionController;
        if (selectionController != null) {
            // Bounds are computed fresh here and again on each remeasure. copy builds a new state
            // that holds them and does not change the old one.
            SelectionBoundsInfo bounds = findSelectionBounds();
            selectionController.state = SelectionLayoutState.copy(selectionController.state, null, null, bounds, 3);
        }
    }

    @Override
    public final void onDetach() {
        TextSelectionController selectionController = this.selectionController;
        if (selectionController != null) {
            // Passes null in the slot where attach passes the bounds.
            selectionController.state = SelectionLayoutState.copy(selectionController.state, null, null, null, 3);
        }
    }

    @Override
    public final void onRemeasured() {
        TextSelectionController selectionController = this.selectionController;
        if (selectionController != null) {
            SelectionBoundsInfo bounds = findSelectionBounds();
            selectionController.state = SelectionLayoutState.copy(selectionController.state, null, null, bounds, 3);
        }
    }

    @Override
    public final void draw(DrawContext drawContext) {
        textModifierDelegate.draw(drawContext);
    }

    public final SelectionBoundsInfo findSelectionBounds() {
        // observeReads runs the NodeLambdas with this node. The lambda leaves its result in
        // boundsRef.element, which stays null if the lambda assigns nothing.
        Ref.ObjectRef boundsRef = new Ref.ObjectRef();
        ComposeUtil.observeReads(this, new NodeLambdas(boundsRef, this, (byte) 15));
        return (SelectionBoundsInfo) boundsRef.element;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return textModifierDelegate.maxIntrinsicWidth(scope, measurable, size);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext measureContext, MeasurableItem measurable, long constraints) {
        return textModifierDelegate.measure(measureContext, measurable, constraints);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return textModifierDelegate.minIntrinsicHeight(scope, measurable, size);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int size) {
        return textModifierDelegate.minIntrinsicWidth(scope, measurable, size);
    }

    @Override
    public final void onFocusChanged(FocusStateValue focusState) {
        // Any focus change, whatever focusState holds, starts the controller the first time. Later
        // changes do nothing until onReset clears the flag.
        if (!selectionActive) {
            selectionActive = true;
            TextSelectionController selectionController = this.selectionController;
            if (selectionController != null) {
                selectionController.onStart();
            }
        }
    }

    @Override
    public final void onGloballyPositioned(Coordinates coordinates) {
        TextSelectionController selectionController = this.selectionController;
        if (selectionController != null) {
            // Stores the new coordinates in a copied state, in a different slot and with a
            // different flag value than the bounds copies use.
            selectionController.state = SelectionLayoutState.copy(selectionController.state, coordinates, null, null, 6);
            SelectionRegistry registry = selectionController.registry;
            long selectableId = selectionController.selectableId;
            // Clears the registry's sorted flag, then reports this selectable's id to the position
            // callback if one is set.
            registry.sorted = false;
            PositionChangeCallback callback = registry.positionChangeCallback;
            if (callback != null) {
                callback.onChange(selectableId);
            }
        }
    }
}
