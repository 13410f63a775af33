// Stand-in for Aspose.Slides ProviderRegistry.
package com.aspose.slides.internal.runtime;
public class ProviderRegistry {
 public static Object getCurrent() {return null;}
}
