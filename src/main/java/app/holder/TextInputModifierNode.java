/*
 * Modifier node that links one field state and event processor to a TextInputAdapter. On attach it
 * registers itself as the adapter's single node, and on detach it hands itself back to the
 * adapter. It publishes its layout coordinates through an observable slot.
 */
package app.holder;

import modifier.ModifierNode;

import nodes.CompositionAwareNode;
import nodes.LayoutAwareNode;
import nodes.NodeCoordinates;
import nodes.PointerAwareNode;

import state.ComposeUtils;
import state.EmptyMarker;
import state.MutableSlot;

import textfield.FieldState;

import selection.EventProcessor;

public final class TextInputModifierNode
        extends ModifierNode
        implements LayoutAwareNode, PointerAwareNode, CompositionAwareNode {
    public TextInputAdapter inputManager;

    public FieldState textFieldValue;

    public EventProcessor textLayoutState;

    public final MutableSlot layoutResult;

    public TextInputModifierNode(TextInputAdapter inputManager, FieldState textFieldValue, EventProcessor EventProcessor) {
        this.inputManager = inputManager;
        this.textFieldValue = textFieldValue;
        this.textLayoutState = EventProcessor;
        // The slot holds null until setInputCoordinates first stores coordinates.
        this.layoutResult = ComposeUtils.stateOf(null, EmptyMarker.POLICY);
    }

    @Override
    public final void setInputCoordinates(NodeCoordinates coordinates) {
        layoutResult.setValue(coordinates);
    }

    @Override
    public final void onAttach() {
        TextInputAdapter inputManager = this.inputManager;
        // Only one node may be registered per adapter: attaching while another node is registered
        // throws IllegalStateException.
        if (inputManager.textInputModifierNode == null) {
            inputManager.textInputModifierNode = this;
        } else {
            throw new IllegalStateException("Expected textInputModifierNode to be null");
        }
    }

    @Override
    public final void onDetach() {
        inputManager.onModifierDetached(this);
    }
}
