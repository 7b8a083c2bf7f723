// Stand-in for the com.zenvitec SDK's plain click command (absent): the click goes on at once.
package com.zenvitec.buzzad.benefit.presentation.click;

public class ContinueCommand implements ClickCommand {
    private final ContinueListener continueListener;

    public ContinueCommand(ContinueListener continueListener) {
        this.continueListener = continueListener;
    }

    @Override
    public void execute() {
        continueListener.onContinue();
    }
}
