// Stand-in for io.mattcarroll.hover.HoverViewStateType of the Hover fork the Pop SDK uses (not served; minified there as f.b.a.q).
package io.mattcarroll.hover;

public enum HoverViewStateType {
    CLOSED, COLLAPSED, HIDDEN, PREVIEWED
}
