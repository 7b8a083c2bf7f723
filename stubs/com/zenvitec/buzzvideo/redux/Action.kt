// Stand-in for the com.zenvitec video SDK's redux action marker (absent).
package com.zenvitec.buzzvideo.redux

interface Action
