// Stand-in for io.mattcarroll.hover.HoverViewState of the Hover fork the Pop SDK uses (not served).
package io.mattcarroll.hover;

public class HoverViewState {
    private final HoverViewStateType stateType;

    HoverViewState(HoverViewStateType stateType) {
        this.stateType = stateType;
    }

    public HoverViewStateType getStateType() {
        return stateType;
    }
}
