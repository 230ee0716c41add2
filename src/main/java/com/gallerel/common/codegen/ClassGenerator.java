package com.gallerel.common.codegen;

/**
 * The parts of a generated class, called in order by ClassGeneratorController.
 */
public interface ClassGenerator extends SourceCodeGenerator {

    public void writeHeading();

    public void writePackage();

    public void writeImports();

    public void writeClass(CodingDelegate delegate);

    public void writeFields();

    public void writeMethods();

}
