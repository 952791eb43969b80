/*
 * Factory whose create call builds a new FastJsonParser each time, so parsers are not shared.
 */
package com.torvebex.dordador.util.json.parser.iml;

import com.torvebex.dordador.util.json.parser.IJsonParser;
import com.torvebex.dordador.util.json.parser.IJsonParserFactory;

public class FastJsonParserFactory implements IJsonParserFactory {

    @Override
    public IJsonParser create() {
        return new FastJsonParser();
    }

}
