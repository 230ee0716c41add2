package com.gallerel.common.codegen;

/**
 * Writes the source code through the styler it is given.
 */
public interface SourceCodeGenerator {

    public void generate(SourceCodeStyler styler);

}
