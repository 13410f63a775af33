// Stand-in for Aspose.Slides IControlCollection.
package com.aspose.slides;
interface IControlCollection {}
