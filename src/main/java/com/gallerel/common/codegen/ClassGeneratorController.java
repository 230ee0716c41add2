package com.gallerel.common.codegen;

public class ClassGeneratorController {

    /**
     * The heading, package and imports are written first. The fields and methods are written
     * inside writeClass, whenever the generator runs the delegate.
     */
    public void controlGeneration(final ClassGenerator generator) {
        generator.writeHeading();
        generator.writePackage();
        generator.writeImports();
        generator.writeClass(
            new CodingDelegate() {
                public void delegate() {
                    writeClassContent(generator);
                }
            }
        );
    }

    public void writeClassContent(ClassGenerator generator) {
        generator.writeFields();
        generator.writeMethods();
    }

}
