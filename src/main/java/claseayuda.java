import javax.microedition.lcdui.Graphics;

class claseayuda {
    private SSCanvas ss;
    public  int altura_instrucciones;

    public int i=0;
    public claseayuda(SSCanvas ss) {

      this.ss=ss;
      altura_instrucciones=ss.altura_instrucciones;
    }
    public void draw(Graphics gr) {
        gr.setColor(0,0,0);
        gr.fillRect(0,0,176,220);

        gr.setColor(255, 255, 255);
        gr.setFont(ss.fuente);
        // Each press scrolls 20 pixels, one text line; up moves the text down so earlier lines
        // come into view.
        if (ss.up==1) altura_instrucciones=altura_instrucciones+20;
        if (ss.down2==1) altura_instrucciones=altura_instrucciones-20;
        ss.up=0;
        ss.down2=0;
        // The offset is kept between -630 and 2, so the last of the 37 lines (107 to 143) stays
        // reachable.
        if (altura_instrucciones>2) altura_instrucciones=2;
        if (altura_instrucciones<-630) altura_instrucciones=-630;

        for(i=107;i<=143;i++)
        {
          gr.drawString(ss.str[i], 2, altura_instrucciones+((i-107)*20), 20);
        }
    }
}
