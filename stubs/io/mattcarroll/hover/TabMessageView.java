// Stand-in for io.mattcarroll.hover.TabMessageView of the Hover fork the Pop SDK uses (not served).
package io.mattcarroll.hover;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

public class TabMessageView extends FrameLayout {
    private View messageView;

    public TabMessageView(Context context) {
        super(context);
    }

    public void setMessageView(View view) {
        removeAllViews();
        messageView = view;
        if (view != null) {
            addView(view);
        }
    }

    public View getMessageView() {
        return messageView;
    }

    public void moveTo(Point position) {
        setX(position.x);
        setY(position.y);
    }

    public void appear() {
        setAlpha(1f);
        setVisibility(VISIBLE);
    }

    public void disappear(boolean withAnimation) {
        setVisibility(GONE);
    }

    public void fadeTo(boolean withAnimation, float alpha) {
        setAlpha(alpha);
    }
}
