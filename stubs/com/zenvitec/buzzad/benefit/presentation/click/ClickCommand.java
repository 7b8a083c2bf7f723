// Stand-in for the com.zenvitec SDK's click command interface (absent): what a tap on an ad runs.
package com.zenvitec.buzzad.benefit.presentation.click;

public interface ClickCommand {
    void execute();
}
