// Stand-in for Aspose.Slides IConnector.
package com.aspose.slides;
interface IConnector {}
