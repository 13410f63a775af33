package com.aspose.slides;

import android.graphics.RectF;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.ms.System.IDisposable;

import java.net.URISyntaxException;
import java.util.Iterator;

/**
* Represents the container for paragraph data.
* 
* @see Presentation
*/
public final class Paragraph implements IParagraph, ui, us
{
	/**
	* Initializes a new instance of the Paragraph class.
	*/
	public Paragraph()
	{
		m_paragraphFormat = new ParagraphFormat(this);
		m_portions = new PortionCollection(this);
	}
	
	/**
	* Initializes a new instance of the Paragraph class.
	* 
	* @param paragraph The paragraph.
	*/
	public Paragraph(Paragraph paragraph)
	{
		m_paragraphFormat = new ParagraphFormat(this);
		m_portions = new PortionCollection(this);
		copyFrom(paragraph);
	}
	
	Paragraph(ParagraphFormat paragraphFormat)
	{
		m_paragraphFormat = new ParagraphFormat(this);
		m_portions = new PortionCollection(this);
		m_paragraphFormat.do__6(paragraphFormat);
	}
	
	private void applyLastPortionFormat()
	{
		if (getText().compareTo("TEST") == 0)
		{
			System.out.println();
		}
		if (getPortions().getCount() > 0)
		{
			m_tempPortion.if__5(((Portion)getPortions().get_Item(getPortions().getCount()-1)).case__2());
		}
		((PortionFormat)m_endPortionFormat).do__9(m_tempPortion);
	}
	
	private IHyperlink findHyperlinkClick(int startIndex, int endIndex)
	{
		while (startIndex <= endIndex)
		{
			if (getPortions().get_Item(startIndex).getPortionFormat().getHyperlinkClick() != null)
			{
				return getPortions().get_Item(startIndex).getPortionFormat().getHyperlinkClick();
			}
			startIndex +=1;
		}
		return null;
	}
	
	private void replaceHyperlinkPortions(int startPortionIndex, int lastPortionIndex, com.aspose.slides.ms.System.y uri, Hyperlink hyperlink)
	{
		if (uri == null)
		{
			throw new ArgumentNullException("uri");
		}
		if (hyperlink == null)
		{
			throw new ArgumentNullException("hyperlink");
		}
		if (startPortionIndex < 0)
		{
			throw new ArgumentException("startPortionIndex");
		}
		if (lastPortionIndex < startPortionIndex)
		{
			throw new ArgumentException("lastPortionIndex");
		}
		com.aspose.slides.ms.System.y linkUri = null;
		try
		{
			linkUri = com.aspose.slides.ms.System.y.do__9(new java.net.URI(hyperlink.case__2()));
		}
		catch (UriFormatException e)
		{
			com.aspose.slides.internal.ml.boolean_.do__17(e);
			return;
		} catch (URISyntaxException e) {
			com.aspose.slides.internal.ml.boolean_.do__17(e);
			return;
		}
		
		if (com.aspose.slides.ms.System.y.do__18(uri, linkUri))
		{
			return;
		}
		
		PortionFormat portionFormat = (PortionFormat)com.aspose.slides.internal.mh.for_.do__15(getPortions().get_Item(startPortionIndex).getPortionFormat(), PortionFormat.class);
		String text = com.aspose.slides.ms.System.q.do__4;
		
		if (uri.final__3() && (com.aspose.slides.ms.System.q.do__43(uri.long__3()) ||
				com.aspose.slides.ms.System.q.new__5("/", uri.long__3())))
		{
			text = hyperlink.case__2();
		}
		else if (!uri.final__3())
		{
			text = com.aspose.slides.ms.System.q.do__40(linkUri.new__4(),
					"/".equals(linkUri.long__3()) ? "" : linkUri.long__3());
		}
		
		if (com.aspose.slides.ms.System.q.do__43(text) == false)
		{
			for (int i = startPortionIndex; i <= lastPortionIndex; i++)
				getPortions().removeAt(startPortionIndex);
			
			Portion newPortion = new Portion(portionFormat);
			newPortion.setText(text);
			getPortions().insert(startPortionIndex, newPortion);
		}
	}
	
	private void findHyperlinkRange(int startPortionIndex, int[] endPortionIndex, int[] rangeStartIndex, com.aspose.slides.ms.System.y[] uri)
	{
		uri[0] = null;
		endPortionIndex[0] = -1;
		rangeStartIndex[0] = -1;
		if (startPortionIndex < 0 || startPortionIndex >= getPortions().getCount())
		{
			return;
		}
		com.aspose.slides.internal.gh.protected_ linkText = new com.aspose.slides.internal.gh.protected_();
		
		
		for (int i = startPortionIndex; i < getPortions().getCount(); i++)
		{
			if (getPortions().get_Item(i).getPortionFormat().getHyperlinkClick() == null)
			{
				if (rangeStartIndex[0] == -1)
				{
					rangeStartIndex[0] = i;
					endPortionIndex[0] = i;
				}
				return;
			}
			
			String textPortion = com.aspose.slides.ms.System.q.if__9(com.aspose.slides.ms.System.q.do__33(getPortions().get_Item(i).getText(), "\u000b", ""));
			if (uri[0] != null && "".equals(textPortion) == false)
			{
				endPortionIndex[0] = i;
			}
			
			if("".equals(textPortion) == false)
			{
				linkText.do__20(getPortions().get_Item(i).getText());
				
				if (i == startPortionIndex)
				{
					if (com.aspose.slides.ms.System.q.if__18(getPortions().get_Item(i).getText(), "www."))
					{
						if (com.aspose.slides.ms.System.y.do__21(linkText.toString(), 0, uri) == false)
						{
							return;
						}
					}
					else if (com.aspose.slides.ms.System.y.do__21(linkText.toString(), 1, uri) == false &&
							com.aspose.slides.ms.System.q.if__18(getPortions().get_Item(i).getText(), "http") == false)
					{
						return;
					}
				}
				else if (com.aspose.slides.ms.System.y.do__21(linkText.toString(), 0, uri) == false)
				{
					return;
				}
				
				if (i == getPortions().getCount())
				{
					return;
				}
				if (rangeStartIndex[0] == -1)
				{
					rangeStartIndex[0] = i;
				}
				endPortionIndex[0] = i;
			}
		}
	}
	
	final int getIndex()
	{
		ParagraphCollection parent = getParentCollection();
		return parent != null ? parent.do__5(this) : -1;
	}
	
	final void applyHyperlinks()
	{
		int startIndex = 0;
		int endIndex = 0;
		for (int i = 0; i < getPortions().getCount(); i = endIndex + 1)
		{
			int[] endIndexRef = {endIndex};
			int[] startIndexRef = {startIndex};
			com.aspose.slides.ms.System.y[] uriRef = {null};
			findHyperlinkRange(i, endIndexRef, startIndexRef, uriRef);
			startIndex=startIndexRef[0]; endIndex=endIndexRef[0]; com.aspose.slides.ms.System.y uri=uriRef[0];
			if (uri != null && startIndex >= 0 && endIndex >= 0)
			{
				Hyperlink hyperlink = (Hyperlink)findHyperlinkClick(startIndex, endIndex);
				if (hyperlink != null
						&& com.aspose.slides.ms.System.q.do__43(hyperlink.case__2())==false
						&& com.aspose.slides.ms.System.q.new__5(hyperlink.case__2(), hyperlink.int__3().for__3())==false
						&& com.aspose.slides.ms.System.q.if__18(hyperlink.case__2(), "mailto")==false)
				{
					int countBefore = getPortions().getCount();
					replaceHyperlinkPortions(startIndex, endIndex, uri, hyperlink);
					endIndex -= countBefore - getPortions().getCount();
				}
			}
			if (endIndex==-1) break;
		}
	}
	
	final void validateParent()
	{
		if (getParentCollection() == null)
		{
			throw new InvalidOperationException("Paragraph should be assigned to the ParagraphCollection");
		}
		if (getParentCollection().for__4() == null)
		{
			throw new InvalidOperationException("Paragraph should be assigned to the TextFrame");
		}
	}
	
	final Paragraph copyWithFormat(IParagraphFormat newParagraphFormat)
	{
		Paragraph paragraph = new Paragraph((ParagraphFormat)newParagraphFormat);
		m_paragraphFormat.int__4(paragraph.m_paragraphFormat);
		paragraph.m_marked = m_marked;
		if (m_portions.getCount() > 0)
		{
			for (int i = 0; i < m_portions.getCount(); i++)
			{
				paragraph.m_portions.add(((Portion)m_portions.get_Item(i)).do__5(paragraph.m_paragraphFormat.new__2()));
			}
		}
		else
		{
			paragraph.m_portions.add(new Portion(paragraph.m_paragraphFormat.new__2()));
		}
		return paragraph;
	}
	
	final ParagraphFormat getParagraphFormatInternal()
	{
		return m_paragraphFormat;
	}
	
	final void notifyFormatChanged(IPortionFormat sender)
	{
		m_changeListeners.do__4(this);
	}
	
	final void copyFrom(Paragraph source)
	{
		m_paragraphFormat.do__6((ParagraphFormat) source.getParagraphFormat());
		m_marked = source.m_marked;
		m_endPortionFormat =  source.m_endPortionFormat;
		for (int i = 0; i < source.getPortions().getCount(); i++)
		{
		
			m_portions.add(new Portion((Portion)source.getPortions().get_Item(i)));
					
		}
	}
	
	final void attach(ParagraphCollection parent)
	{
		m_parentCollection = parent;
		m_presentationComponent = null;
		m_slideComponent = null;
		notifyChanged();
	}
	
	final void setMarked(boolean value)
	{
		m_marked = value;
		notifyChanged();
	}
	
	final boolean hasVisibleContent()
	{
		if (getParagraphFormatInternal().case__2())
		{
			return true;
		}
		if (m_endPortionFormat!=null && ((PortionFormat) getEndParagraphPortionFormat()).long__2())
		{
			return true;
		}
		Iterator iterator = getPortions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				if (((Portion) iterator.next()).char__2())
				{
					return true;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.mh.for_.do__19(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return false;
	}
	
	final IPortionFormat ensureEndPortionFormat()
	{
		if (m_endPortionFormat == null)
		{
			return null;
		}
		
		PortionFormat endPortionFormat =  (PortionFormat)m_endPortionFormat;
		m_tempPortion = new Portion();
		m_tempPortion.do__4 = endPortionFormat;
		m_tempPortion.do__9((PortionCollection) getPortions());
		applyLastPortionFormat();
		
		return m_endPortionFormat;
	}
	
	
	
	
	/**
	* Gets the end paragraph portion format.
	* 
	* @return The end paragraph portion format.
	*/
	@Override
	public final IPortionFormat getEndParagraphPortionFormat()
	{
		return m_endPortionFormat;
	}
	
	/**
	* Gets the paragraph format.
	* 
	* @return The paragraph format.
	*/
	@Override
	public final IParagraphFormat getParagraphFormat()
	{
		return m_paragraphFormat;
	}
	
	/**
	* Gets the paragraph's parent.
	* 
	* @return The paragraph's parent.
	*/
	@Override
	public final ui getParent_Immediate()
	{
		return m_parentCollection;
	}
	
	/**
	* Gets the portions collection.
	* 
	* @return The portions collection.
	*/
	@Override
	public final IPortionCollection getPortions()
	{
		return m_portions;
	}
	
	/**
	* Gets the presentation.
	* 
	* @return The presentation.
	*/
	@Override
	public final IPresentation getPresentation()
	{
		return getPresentationComponent() != null ? getPresentationComponent().getPresentation() : null;
	}
	
	/**
	* Gets the paragraph's bounding rectangle.
	* 
	* @return The bounding rectangle.
	*/
	@Override
	public final RectF getRect()
	{
		return (RectF) (com.aspose.slides.internal.ft.final_.try__3(getBounds()));
	}
	
	/**
	* Gets the slide which contains this component.
	* 
	* @return The slide which contains this component.
	*/
	@Override
	public final IBaseSlide getSlide()
	{
		return getSlideComponent() != null ? getSlideComponent().getSlide() : null;
	}
	
	/**
	* Gets the paragraph text.
	* 
	* @return The paragraph text.
	*/
	@Override
	public final String getText()
	{
		Presentation presentation = getPresentationComponent() != null &&
			getPresentationComponent().getPresentation() != null
				? (Presentation) getPresentationComponent().getPresentation() : null;
				awi binaryData = presentation != null ? (awi) presentation.void__2() : null;
				String addSpaceAfterPortionText = com.aspose.slides.ms.System.q.do__4;
				byte[][] struct_bytes1 = {null};
				int[] struct_codepage = {0};
				struct_codepage[0] = Presentation.do__4(binaryData, struct_bytes1);
				byte[] bytes = struct_bytes1[0];
				int codepage=struct_codepage[0];
				String[] paragraphs = com.aspose.slides.internal.ml.public_.int__4();
				boolean legacyParser = false;
				if (codepage == awj.if__3 && bytes != null && bytes.length > 0)
				{
					legacyParser = true;
					String presentationText = Presentation.do__5(bytes);
					
					String[] textSeparator = new String[] {"\r\n","\n","\r","\n\r"};
					paragraphs = com.aspose.slides.ms.System.q.do__49(presentationText, textSeparator, 0);
				}
				
				int saveCompatibilityLevel = 0;
				abw.do__4();
				if (abw.if__3() == 1)
				{
					try 
					{
						abw.do__4().int__4();
						abw.do__4();
						saveCompatibilityLevel = abw.if__3();
					} catch (IllegalStateException e) {
						saveCompatibilityLevel = 0;
						com.aspose.slides.internal.ml.boolean_.do__17(e);
					}
				}
				
				boolean checkNative = false;
				if (com.aspose.slides.internal.ml.native_.do__4() != null && com.aspose.slides.internal.ml.native_.do__4() instanceof com.aspose.slides.internal.ml.public_)
					checkNative = true;
				
				
				if ((com.aspose.slides.internal.ml.public_.do__11() == false && checkNative) ||
						codepage == awj.for__3 || saveCompatibilityLevel == 1)
				{
					legacyParser = true;
				}
				
				boolean useLegacy = legacyParser == true || codepage == awj.if__3;				

				
				String newText;
				addSpaceAfterPortionText = com.aspose.slides.ms.System.q.do__35(" ", paragraphs);
				newText = getPortionsText();
				return useLegacy ? newText : com.aspose.slides.internal.ml.public_.do__4(newText);
	}
	
	final ParagraphCollection getParentCollection()
	{
		return m_parentCollection;
	}
	
	final com.aspose.slides.internal.ft.final_ getBounds()
	{
		if (com.aspose.slides.internal.mh.for_.if__7(
				com.aspose.slides.internal.mh.for_.do__15(getParentCollection().for__4(), ui.class).getParent_Immediate(),
				Cell.class))
		{
			return ((Cell)com.aspose.slides.internal.mh.for_.do__15(
					com.aspose.slides.internal.mh.for_.do__15(getParentCollection().for__4(), ui.class).getParent_Immediate(),
					Cell.class)).do__7(this);
		}
		else
		{
			com.aspose.slides.internal.ft.final_ paragraphRect = new com.aspose.slides.internal.ft.final_();
			validateParent();
			ShapeFrame[] frameRef = {null};
			com.aspose.slides.internal.ft.final_[] shapeBoundsRef = {paragraphRect};
			float[] leftTextMarginRef = {0};
			float[] topTextMarginRef = {0};
			float[] rightTextMarginRef = {0};
			float[] bottomTextMarginRef = {0};
			getParentCollection().for__4().do__32(frameRef, shapeBoundsRef, leftTextMarginRef, topTextMarginRef, rightTextMarginRef, bottomTextMarginRef,null);
			ShapeFrame frame = frameRef[0];
			shapeBoundsRef[0].new__4(paragraphRect); float leftTextMargin=leftTextMarginRef[0]; float topTextMargin=topTextMarginRef[0]; float rightTextMargin=rightTextMarginRef[0]; float bottomTextMargin=bottomTextMarginRef[0];
			
			com.aspose.slides.internal.di.case_ matrix = getParentCollection().for__4().do__14(frame,
					paragraphRect.long__2(), leftTextMargin, topTextMargin, rightTextMargin, bottomTextMargin);
			float paragraphOffsetX = matrix.int__3() * (matrix.case__2() -
					frame.getX());
			float paragraphOffsetY = matrix.byte__3() * (matrix.char__2() -
					frame.getY());
			com.aspose.slides.internal.ft.final_ portionRectangle = getParentCollection().for__4().int__3().do__48(this).long__2();
			portionRectangle.for__4(portionRectangle.else__2() + paragraphOffsetX);
			portionRectangle.int__5(portionRectangle.goto__2() + paragraphOffsetY);
			if (matrix.int__3() < 0)
			{
				portionRectangle.for__4(-portionRectangle.else__2() - portionRectangle.char__2());
			}
			if (matrix.byte__3() < 0)
			{
				portionRectangle.int__5(-portionRectangle.goto__2() - portionRectangle.if__4());
			}
			return portionRectangle;
		}
	}
	
	final void copyFormatFrom(Paragraph template)
	{
		m_paragraphFormat.do__6(template.m_paragraphFormat);
		m_changeListeners.do__4(this);
	}
	
	final String getPortionsText()
	{
		String portionsText = "";
		for (int i = 0; i < m_portions.getCount(); i++)
		{
			portionsText = com.aspose.slides.ms.System.q.do__32(portionsText,((Portion)m_portions.get_Item(i)).try__3());
		}
		return portionsText;
	}
	
	/**
	* Joins the portions with the same formatting.
	*/
	@Override
	public final void joinPortionsWithSameFormatting()
	{
		for (int i = 0; i < getPortions().getCount() - 1; i++)
		{
			IPortion portion = getPortions().get_Item(i);
			IPortion nextPortion = getPortions().get_Item(i + 1);
			boolean clean = nextPortion.getPortionFormat().getSmartTagClean();
			nextPortion.getPortionFormat().setSmartTagClean( portion.getPortionFormat().getSmartTagClean());
			try
			{
				if (portion.getPortionFormat().equals(nextPortion.getPortionFormat()))
				{
					portion.setText(com.aspose.slides.ms.System.q.do__40(portion.getText(),getPortions().get_Item(i + 1).getText()));
					getPortions().removeAt(i + 1);
					i--;
					nextPortion = null;
				}
			}
			finally
			{
				if(nextPortion != null)
					nextPortion.getPortionFormat().setSmartTagClean(clean);
			}
		}
	}
	
	final IPresentationComponent getPresentationComponent()
	{
		if (m_presentationComponent == null)
		{
			IPresentationComponent[] componentRef = new IPresentationComponent[] { m_presentationComponent };
			ae5.do__6(IPresentationComponent.class, m_parentCollection, componentRef);
			m_presentationComponent = componentRef[0];
			return m_presentationComponent;
		}
		return m_presentationComponent;
	}
	
	final boolean isMarked()
	{
		return m_marked;
	}
	
	/**
	* Sets the end paragraph portion format.
	* 
	* @param value The end paragraph portion format.
	*/
	@Override
	public final void setEndParagraphPortionFormat(IPortionFormat value)
	{
		if (getText().compareTo("TEST") == 0)
		{
			System.out.println();
		}
		m_endPortionFormat = value;
		PortionFormat endPortionFormat =  (PortionFormat)m_endPortionFormat;
		m_tempPortion = new Portion();
		m_tempPortion.do__4 = endPortionFormat;
		if (((PortionFormat)m_endPortionFormat).getParent_Immediate() == null)
		{
			m_tempPortion.do__9((PortionCollection) getPortions());
		}
		applyLastPortionFormat();
		
	}
	
	/**
	* Sets the paragraph text.
	* 
	* @param value The paragraph text.
	*/
	@Override
	public final void setText(String value)
	{
		if (com.aspose.slides.ms.System.q.do__16(value, ParagraphCollection.do__4) != -1)
		{
			throw new PptxException("Can't assign string which contains paragraph break character");
		}
		PortionFormat portionFormat = null;
		if (getPortions().getCount() > 0)
		{
			portionFormat =  (PortionFormat) getPortions().get_Item(0).getPortionFormat();
		}
		getPortions().clear();
		if (portionFormat == null)
		{
			getPortions().add(new Portion(value));
		}
		else
		{
			Portion newPortion = new Portion(portionFormat);
			newPortion.setText(value);
			getPortions().add(newPortion);
		}
	}
	
	/**
	* Subscribes on component property changes.
	* 
	* @param listener The property change listener.
	*/
	@Override
	public final void subscribe(ut listener)
	{
		m_changeListeners.subscribe(listener);
	}
	
	final ISlideComponent getSlideComponent()
	{
		if (m_slideComponent == null)
		{
			ISlideComponent[] componentRef = new ISlideComponent[] { m_slideComponent };
			ae5.do__6(ISlideComponent.class, m_parentCollection, componentRef);
			m_slideComponent = componentRef[0];
			return m_slideComponent;
		}
		return m_slideComponent;
	}
	
	final void notifyChanged()
	{
		m_changeListeners.do__4(this);
	}
	
	/**
	* Unsubscribes from component property changes.
	* 
	* @param listener The property change listener.
	*/
	@Override
	public final void unsubscribe(ut listener)
	{
		m_changeListeners.unsubscribe(listener);
	}
	
	final void resetFormatting()
	{
		m_paragraphFormat.class__2();
		Iterator iterator = getPortions().iterator();
		try
		{
			while (iterator.hasNext())
			{
				((Portion) iterator.next()).void__2();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.mh.for_.do__19(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
	
	private final anr m_changeListeners = new anr();
	private ISlideComponent m_slideComponent;
	private IPresentationComponent m_presentationComponent;
	private ParagraphCollection m_parentCollection;
	private ParagraphFormat m_paragraphFormat;
	private boolean m_marked;
	private final PortionCollection m_portions;
	private IPortionFormat m_endPortionFormat;
	private Portion m_tempPortion;
}
