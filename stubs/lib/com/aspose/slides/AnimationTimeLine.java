// Stand-in for Aspose.Slides AnimationTimeLine.
package com.aspose.slides;
class AnimationTimeLine implements IAnimationTimeLine {
 AnimationTimeLine(BaseSlide a) {}
 public ISequence getMainSequence() {return null;}
 public Iterable<?> getInteractiveSequences() {return null;}
}
