// Stand-in for the slide engine's Presentation (the engine can't be had): opens nothing.
package com.aspose.slides;

public class Presentation {

    public Presentation(String path) {
    }
}
