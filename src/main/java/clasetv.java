/*
 * Shows a television that changes channel every 60 frames across 12 channels, with a remote sprite
 * that looks pressed for each change and a caption under the screen. Captions come from the text
 * resource /textostv.txt, which is read line by line into str at construction.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Graphics;

class clasetv {
    private SSCanvas ss;
 
    /**
     * Frames since the last channel change, from 1 to 60 after the first frame.
     */
    public int tiempocambiocanal=0;
    public int canaltv=1;
 
    public Sprit aux1 = new Sprit(1);
    public Sprit aux2 = new Sprit(2);

    private Buffer br;
	private String sb;
	private InputStream is;

	public String[] str = new String[23]; 
 
    public clasetv(SSCanvas owner) {
        this.ss=owner;

        aux1.addFrame(1,"/tele.png");
		aux1.x=42;
		aux1.y=5;

		aux2.addFrame(1,"/mandotele1.png");
		aux2.addFrame(2,"/mandotele2.png");
	    aux2.x=34;
	    aux2.y=76;

	    // Line k of the file goes into str[k]; a read error is swallowed, and any entries not yet
	    // read stay null.
	    try {

		  is = getClass().getResourceAsStream("/textostv.txt");
		  br= new Buffer(new InputStreamReader(is, "UTF-8"));
		  int k=0; 
		  while ((sb = br.readLine()) != null) {
         	 str[k++]=sb;
		  }

		} catch (IOException e) {}
		finally { try { is.close(); } catch (IOException e) {} }

    }
 
    public void draw(Graphics g) {

        
		g.setColor(0xFF, 0x00, 0xFF);
		g.fillRect(0,0,176,220);

		tiempocambiocanal++;
		if(tiempocambiocanal>60){
			tiempocambiocanal=1;
			aux2.selFrame(1);
			aux2.y=76;
			canaltv++;
			if(canaltv>12){
				canaltv=1;
			}
		}

		// Four frames after a change, the remote switches to its pressed image and drops to y 94;
		// it returns to frame 1 at y 76 on the next change.
		if(tiempocambiocanal==4){
		    aux2.selFrame(2);
			aux2.y=94;
		}

		g.setColor(0xFA, 0xFA, 0xFA);
		// Frames 5 to 30 show str[canaltv] and frames 31 to 60 show str[canaltv+11], so channel 3
		// shows str[3] and then str[14]. Channel 12 matches no branch and shows no caption, and
		// str[0] is never drawn.
		if((tiempocambiocanal>4) && (tiempocambiocanal<=30)){
			if (canaltv == 1) g.drawString(str[1],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 2) g.drawString(str[2],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 3) g.drawString(str[3],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 4) g.drawString(str[4],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 5) g.drawString(str[5],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 6) g.drawString(str[6],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 7) g.drawString(str[7],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 8) g.drawString(str[8],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 9) g.drawString(str[9],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 10) g.drawString(str[10],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 11) g.drawString(str[11],1,155,Graphics.TOP | Graphics.LEFT);
		}

		if(tiempocambiocanal>30){
			if (canaltv == 1) g.drawString(str[12],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 2) g.drawString(str[13],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 3) g.drawString(str[14],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 4) g.drawString(str[15],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 5) g.drawString(str[16],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 6) g.drawString(str[17],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 7) g.drawString(str[18],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 8) g.drawString(str[19],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 9) g.drawString(str[20],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 10) g.drawString(str[21],1,155,Graphics.TOP | Graphics.LEFT);
			if (canaltv == 11) g.drawString(str[22],1,155,Graphics.TOP | Graphics.LEFT);
		}

		g.setColor(0xFF, 0x00, 0x00);
		aux1.draw(g);
		aux2.draw(g);
	}

 
}
