package com.gallerel.common.codegen;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;

public class DefaultSourceCodeStylerTest
{
    @Test
    public void indentsTheBlocksItOpens()
    {
        StringWriter out = new StringWriter();
        final DefaultSourceCodeStyler s = new DefaultSourceCodeStyler(out);
        // The controller calls heading, package, imports, then writeClass, whose delegate produces
        // the fields and methods seen inside the class.
        new ClassGeneratorController().controlGeneration(new ClassGenerator() {
            public void generate(SourceCodeStyler styler) {}
            public void writeHeading() { s.pp("// generated"); }
            public void writePackage() { s.stmt("package p"); }
            // pp with no text gives the empty line after the package.
            public void writeImports() { s.pp(); }
            // obp closes the class and adds the trailing empty line, unlike ob.
            public void writeClass(CodingDelegate delegate) { s.ib("class C"); delegate.delegate(); s.obp(); }
            public void writeFields() { s.decl("int", "n", "0"); }
            public void writeMethods() {
                s.ib("void f()");
                s.tryb();
                s.ifb("n > 0");
                s.assign("n", "+", "1");
                s.elseb();
                s.assign("n", "1");
                // Closes the if/else block. catchb and finallyb below close the open block before
                // them themselves.
                s.ob();
                s.catchb("Exception e");
                s.finallyb();
                s.whileb("n < 0");
                s.ob();
                s.ob();
                // The last ob closes f. Each opened block needs one ob, and the class needs obp.
                s.ob();
            }
        });
        s.flush();
        assertEquals("// generated\npackage p;\n\nclass C {\n  int n=0;\n  void f() {\n    try {\n      if (n > 0) {\n"
                     + "        n+=1;\n      } else {\n        n=1;\n      }\n    } catch (Exception e) {\n"
                     + "    } finally {\n      while (n < 0) {\n      }\n    }\n  }\n}\n\n", out.toString());
    }
}
