/*
 * Default anonymous preview: the title is a fixed string resource, and only the description, which
 * shows the remaining seconds, changes as the countdown runs.
 */
package com.zenvitec.buzzad.benefit.pop.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.pop.R;

public class DefaultPopAnonymousMessageView extends PopAnonymousMessageView {
    public TextView titleView;
    public TextView descriptionView;

    public DefaultPopAnonymousMessageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bz_view_anonymous_message, this);
        titleView = findViewById(R.id.textTitle);
        descriptionView = findViewById(R.id.textDescription);
    }

    @Override
    public int getDurationInSeconds() {
        return DEFAULT_DURATION_IN_SECOND;
    }

    @Override
    public String getMessage() {
        // Returns the title's current text, which is the fixed resource string once updateView has
        // run.
        return titleView.getText().toString();
    }

    @Override
    public void updateView(int durationInSeconds) {
        titleView.setText(getContext().getString(R.string.bz_pop_anonymous_message_view_title));
        descriptionView.setText(getContext().getString(R.string.bz_pop_message_view_description, durationInSeconds));
    }
}
