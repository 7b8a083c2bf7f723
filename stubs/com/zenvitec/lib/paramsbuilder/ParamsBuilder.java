// Stand-in for the com.zenvitec library's request parameter builder (absent).
package com.zenvitec.lib.paramsbuilder;

public class ParamsBuilder<T> {
}
