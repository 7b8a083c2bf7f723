/*
 * Gives the hover library a menu with exactly one section. Its tab is a PopIconView, its content
 * is a PopContent, and it carries the given message view. On each pop state change from
 * HoverViewInteractor it swaps the tab icon to match and records both the icon resource and the
 * state for the getters.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.pop.hover.HoverViewInteractor;
import com.zenvitec.buzzad.benefit.pop.message.PopMessageView;

import io.mattcarroll.hover.HoverMenu;

import java.util.Collections;
import java.util.List;

public class PopMenu extends HoverMenu implements HoverViewInteractor.OnPopEventListener {

    /**
     * Looked up by unit id at construction; the icons for every state come from it.
     */
    public final PopConfig popConfig;
    public final Section section;
    /**
     * Null until the first state change, as is popState.
     */
    public Integer currentIconRes;
    public HoverViewInteractor.PopState popState;

    public PopMenu(Context context, String unitId, PopMessageView popMessageView) {
        this.popConfig = BuzzAdBenefitBase.getInstance().getConfig().getUnitConfig(unitId, PopConfig.class);
        section =
                new Section(
                        new SectionId("pop_section"),
                        new PopIconView(context),
                        new PopContent(context),
                        popMessageView
                );
    }

    public Integer getCurrentIconRes() {
        return currentIconRes;
    }

    /**
     * Both lookups ignore their argument and return the only section.
     */
    @Override
    public Section getSection(SectionId sectionId) {
        return section;
    }

    @Override
    public Section getSection(int position) {
        return section;
    }

    @Override
    public String getId() {
        return "pop_menu";
    }

    @Override
    public List<Section> getSections() {
        return Collections.singletonList(section);
    }

    @Override
    public int getSectionCount() {
        return 1;
    }

    public PopIconView getPopIconView() {
        // The cast holds because the constructor always makes the tab a PopIconView.
        return (PopIconView) section.getTabView();
    }

    public HoverViewInteractor.PopState getPopState() {
        return popState;
    }

    @Override
    public void onPopStateChanged(HoverViewInteractor.PopState popState) {
        PopIconView iconView = getPopIconView();
        // REWARD_READY and REMOVE_PREVIEW have their own icons; any other state falls back to the
        // config's default icon.
        switch (popState) {
            case REWARD_READY:
                iconView.setIcon(popConfig.getRewardReadyIconResId());
                currentIconRes = popConfig.getRewardReadyIconResId();
                break;
            case REMOVE_PREVIEW:
                iconView.setIcon(popConfig.getRemovePreviewIconResId());
                currentIconRes = popConfig.getRemovePreviewIconResId();
                break;
            default:
                iconView.setIcon(popConfig.getIconResId());
                currentIconRes = popConfig.getIconResId();
        }

        this.popState = popState;
    }

}
