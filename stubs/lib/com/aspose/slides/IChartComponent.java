// Stand-in for Aspose.Slides IChartComponent.
package com.aspose.slides;
interface IChartComponent {}
