// Stand-in for Aspose.Slides IAnimationTimeLine.
package com.aspose.slides;
interface IAnimationTimeLine {
 ISequence getMainSequence();
 Iterable<?> getInteractiveSequences();
}
