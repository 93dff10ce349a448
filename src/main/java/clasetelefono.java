/*
 * Runs the phone screen of the game. It shows a list of five contacts and plays scripted calls
 * whose lines come from a text resource, which the constructor loads once into str. draw is called
 * on each paint. It reads up, down and tecla5 from the shared SSCanvas and moves one arrow sprite.
 * It uses subactividad to switch between the contact list and a running call. During a call, frase
 * is a step counter: a countdown in tiempofrase advances it, except at choice steps, where tecla5
 * picks the next step. A call writes back into SSCanvas the last-call time of the contact,
 * felicidad with ultimocambio and intensidadcambio, and codigotecla = -7 when the conversation
 * ends.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * One instance is bound to the SSCanvas given to its constructor. Its public fields keep the list
 * cursor, the conversation step and every countdown from one draw call to the next, so each value
 * persists between painted frames.
 */
class clasetelefono {
    
    //declara variables
    private SSCanvas ss;

    /**
     * A single arrow sprite serves both the contact list and the answer menus inside a call. Its x
     * and y are reassigned from posicionindicadortf or from posicionindicadorfrase, depending on
     * which screen is showing.
     */
    public Sprit flechatf = new Sprit(1); //imagen de la flecha del telefono
    public Sprit aux1 = new Sprit(1); //imagen del telefono
    /**
     * Created with 4, but the constructor gives images only to frames 1 and 2, and the mouth
     * animation at the end of draw only ever cycles between those two.
     */
    public Sprit aux2 = new Sprit(4); //imagen de la boca de alguien hablando por el telefono
    
    /**
     * up, down and tecla5 are copied from ss at the start of every draw call. A value of 1 is
     * treated as a press during that call.
     */
    public int up =0;
    public int down=0;
    public int tecla5=0;
    
    /**
     * 0 shows the contact list and 1 runs a conversation. In this class only the list branch
     * changes it, setting it to 1 when a call is allowed.
     */
    public int subactividad= 0; //dice si estamos teniendo una conversacion por telefono o no
    /**
     * Selected contact, 1 to 5, wrapping at both ends. It is also used during a call to pick the
     * conversation branch. The value 0 is set only when a call to entry 1 turns into the prank
     * call.
     */
    public int posicionindicadortf=1; //dice a que persona de la lista apunta la flecha en el telefono
    
    /**
     * Scratch flag for the call check. It is reset to 0 on each accepted tecla5 press and set to 1
     * when the chosen contact's half-hour wait has passed.
     */
    public int temp =0;
    /**
     * Decremented once per draw call during a conversation. When it hits 0, frase advances and the
     * counter restarts at 30. So the first step lasts 25 calls and each later timed step lasts 30.
     */
    public int tiempofrase =25; //tiempo que tiene que esperar para que la animacion avance
    /**
     * Number of draw calls left for the notice that appears when a contact was called too
     * recently. It is set to 60, so the notice stays for 60 paints of the list.
     */
    public int mostrarnotfaese=0;
    /**
     * Current step of the conversation, starting at 1. Each contact branch maps step numbers to
     * lines of str. Choice steps jump ahead by assigning it directly.
     */
    public int frase =1; //que frase de la animacion se muestra
    /**
     * Steps drawn in the bottom bar set this to 1, which makes the mouth sprite animate. It is
     * cleared whenever frase advances, so steps drawn at the top show no mouth.
     */
    public int tfboca=0; //dice si la boca por el telefono se asbre y se cierra o no
    
    /**
     * 0 means no question has been picked yet. At angie's step 6 it is set once to a value from 1
     * to 4 and kept, so the question, the answers shown and the check of the answer all refer to
     * the same question.
     */
    public int preguntaangie=0; //saca la pregunta aleatoria de la bateria de preguntas de angie
    /**
     * Answer arrow position inside a call: 1 to 3 for three-option menus, 1 to 2 for two-option
     * menus. It is reset to 1 on every list-mode call, so each menu starts on its first option.
     */
    public int posicionindicadorfrase=1; //dice la posicion de la flecha en el telefono si hay que moverla de una frase a laotra
    
    /**
     * Counts 4 down past 0 before the mouth frame flips. The mouth therefore changes image every
     * fifth draw call.
     */
    public int tiempobocatf=4;
    
    //para mostrar los textos de las conversaciones por telefono
    private Buffer br;   
    private String sb;
    private InputStream is;
    /**
     * Lines of textostf.txt in file order; str[0] holds the first line. draw selects lines by
     * fixed index, so inserting or removing a line in the file shifts which text every later step
     * shows.
     */
    public String [] str = new String[106];
    
    
    /**
     * Loads the three sprites and every conversation line up front, so draw loads nothing from
     * resources except the in-call phone image.
     */
    public clasetelefono(SSCanvas x){
        ss = x;
        
        //carga los sprites, los posiciona y les pone las imagenes en cada frame
        flechatf.addFrame(1,"/flechatf.png");
        flechatf.x=158;
        flechatf.y=89;

        aux1.addFrame(1,"/telefono.png");
        aux1.x=0;
        aux1.y=0;
        
        // Two mouth images for frames 1 and 2. The x and y set below are the position the
        // animation uses for frame 1.
        aux2.addFrame(1,"/telefono3.png");
        aux2.addFrame(2,"/telefono4.png");
        aux2.x=88;
        aux2.y=119;
        
        //para mostrar los textos de las conversaciones por telefono
        int i=0;//contador aux 
        // The resource is decoded as UTF-8. An IOException while reading is swallowed, so str
        // keeps whatever lines were read before it. The finally block closes the stream on both
        // paths.
        try {
            is = this.getClass().getResourceAsStream("/textostf.txt");
            br = new Buffer(new InputStreamReader(is,"UTF-8"));
            // readLine returns null at end of input, which stops the loop. Each non-null line goes
            // into the next slot of str.
            while ((this.sb = br.readLine()) != null) {
                this.str[i]=this.sb;
                i++;
            }//end of while
        } catch (IOException e) {}
        finally { try { is.close(); } catch (IOException e) {} }
    }

    
    /**
     * Meant to be called once per paint. Every duration in this class counts these calls, except
     * the half-hour wait between calls to the same contact, which uses the system clock.
     */
    public void draw(Graphics g){ //muestra las imagenes en pantalla
        // Key states are sampled once here, so every check below in the same call sees the same
        // press even after the screen changes mid-call.
        up=ss.up;
        down=ss.down;
        tecla5=ss.tecla5;
        
        // The phone image is drawn first, so the arrow, notice, text bars and mouth are layered on
        // top of it.
        aux1.draw(g); //dibuja el telefono
        
        //primero verifica si estamos en una conversacion por telefono o no
        if(subactividad==0){ //si no esta teniendo una conversacion muestra la lista de llamadas con la flecha
            // Up moves toward entry 1 and wraps from 1 to 5; down wraps from 5 to 1. Example: at
            // entry 1, up gives 0, which becomes 5.
            if(up==1){
                posicionindicadortf--;
                if(posicionindicadortf==0){
                    posicionindicadortf=5;
                }
            }
            
            if(down==1){
                posicionindicadortf++;
                if(posicionindicadortf==6){
                    posicionindicadortf=1;
                }
            }

            // Fixed arrow positions for the five entries. Going from entry 1 to entry 5, x shrinks
            // from 158 to 132 and y grows from 89 to 131.
            if(posicionindicadortf==1){
                flechatf.x=158;
                flechatf.y=89;
            }

            if(posicionindicadortf==2){
                flechatf.x=149;
                flechatf.y=98;
            }
           
            if(posicionindicadortf==3){
                flechatf.x=141;
                flechatf.y=105;
            }
            
            if(posicionindicadortf==4){
                flechatf.x=138;
                flechatf.y=117;
            }
            
            if(posicionindicadortf==5){
                flechatf.x=132;
                flechatf.y=131;
            }
            
            flechatf.draw(g);
            // Resetting these on every list-mode call means each new conversation opens with its
            // answer arrow on option 1 and, for entry 4, with no question picked yet.
            posicionindicadorfrase=1;
            preguntaangie=0;
            
            //si la tecla5 es apretada y no hay tiempo de inactividad, verifica que haya pasado media hora desde la ultima llamada a la persona elegida
            if(tecla5==1&&ss.tiempominactividad==0){
                // temp must start at 0 so that a contact whose wait has not passed leaves it at 0
                // and triggers the notice below.
                temp=0;
                if(posicionindicadortf==1){ //apunta a mama?
                    // 1800000 ms is 30 minutes. The matching conversation branch overwrites
                    // ss.timemama with the current time on every draw call of the conversation, so
                    // the wait counts from the call's last painted frame. Example: if that frame
                    // was painted at time t, the contact becomes callable once currentTimeMillis
                    // exceeds t + 1800000.
                    if(System.currentTimeMillis() >ss.timemama+1800000){ //ha pasado 30 min (1800000 milisegundos)
                        temp=1; //si es true se coloca a 1
                    }
                }
                
                if(posicionindicadortf==2){ //apunta a tom?
                    // Same half-hour test against ss.timetom, which the entry 2 branch refreshes
                    // on every call of that conversation.
                    if(System.currentTimeMillis() >ss.timetom+1800000){ //ha pasado 30 min (1800000 milisegundos) despues del timetom 
                        temp=1; //si es true se coloca a 1
                    }
                }
                
                if(posicionindicadortf==3){ //apunta a ralf?
                    // Same test against ss.timeralf, refreshed by the entry 3 branch.
                    if(System.currentTimeMillis() >ss.timeralf+1800000){ //ha pasado 30 min (1800000 milisegundos) despues del timeralf 
                        temp=1; //si es true se coloca a 1
                    }
                }
                
                if(posicionindicadortf==4){ //apunta a angie?
                    // Same test against ss.timeangie, refreshed by the entry 4 branch.
                    if(System.currentTimeMillis() >ss.timeangie+1800000){ //ha pasado 30 min (1800000 milisegundos) despues del timeangie 
                        temp=1; //si es true se coloca a 1
                    }
                }
                
                if(posicionindicadortf==5){ //apunta a lorena?
                    // Same test against ss.timelorena, refreshed by the entry 5 branch.
                    if(System.currentTimeMillis() >ss.timelorena+1800000){ //ha pasado 30 min (1800000 milisegundos) despues del timelorena 
                        temp=1; //si es true se coloca a 1
                    }
                }
                
                if(temp==0){ //ha pasado menos de media hora desde la ultima llamada a esa persona, entonces muestra la notificacion
                    // The notice is not drawn here but below, while the counter is positive. A
                    // refused press starts 60 paints of it, and pressing again restarts the count
                    // at 60.
                    mostrarnotfaese=60;
                }
                
                if(temp==1){ //si es true comienza la conversacion
                    // Switching to 1 hands the next draw calls to the conversation branch below.
                    // Resetting tiempofrase gives step 1 its 25-call duration, whatever value was
                    // left from an earlier call.
                    subactividad=1; //coloca la subactividad en 1, para salir de la seleccion de llamadas e iniciar la conversacion
                    tiempofrase=25; //resetea el tiempo en el cual avanzara una frase de la animacion
                    if(posicionindicadortf==1){ //si la flecha apunta a mama
                        // rand(1,3) returns 1, 2 or 3, so the prank happens about one time in
                        // three. Because posicionindicadortf becomes 0, the entry 1 branch never
                        // runs for this call and ss.timemama is not refreshed. The next check for
                        // entry 1 therefore still uses its previous timestamp.
                        if(rand(1,3)==3){ //con una probabilidad de 1 en 3 la llamada es una broma
                            posicionindicadortf = 0; //pasa a la conversacion de la broma
                            // The prank's 5-point felicidad loss is applied once, right when the
                            // call starts, before any line appears. ultimocambio and
                            // intensidadcambio record the change for the game's status display.
                            ss.felicidad=ss.felicidad-5; //le rersta 5 de felicidad
                            ss.ultimocambio=1; //la variable que muestra los cambios de estatus para avisarle al usuario que acaba de hacer un cambio
                            ss.intensidadcambio=-5; //coloca la variable de intensidad del cambio 
                        }
                    }
                    // Registers the in-call phone image under frame 1, the same frame number the
                    // constructor used for telefono.png, before the first conversation paint.
                    aux1.addFrame(1,"/telefono2.png"); //imagen del telefono durante la llamada
                }
            }
            
            //muestra en pantalla la notificación
            if(mostrarnotfaese>0){ //mientras quede tiempo muestra la notificacion y lo va disminuyendo
                mostrarnotfaese--; //disminuye una porcion a la notificacion
                g.setColor(200,255,255); //fondo celeste
                g.fillRect(2,3,172,45);

                g.setColor(9,27,242);
                g.drawRect(1,2,173,46);//contorno de la notificacion
                g.setColor(255,0,0);
                g.drawString(str[2], 3, 5, Graphics.TOP | Graphics.LEFT);
                g.drawString(str[3], 3, 25, Graphics.TOP | Graphics.LEFT);
            }  
        }
        
        //muestra el texto que se va hablando
        if(subactividad==1){
            
            //segun a quien se llamo muestra su conversacion
            if(posicionindicadortf==0){ //frases que se muestran en la llamada de broma
                // Steps 1 and 2 draw only a space and leave tfboca at 0, so the prank opens with
                // the in-call phone and no line for about 55 calls.
                if(frase==1){
                    g.drawString(" ", 3, 137, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==2){
                    g.drawString(" ", 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // Step 3 is the only prank line, str[1], shown in the bottom bar with the animated
                // mouth.
                if(frase==3){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[1], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                            
                // Setting codigotecla to -7 is how a conversation leaves the phone. This branch
                // changes no stat here because its penalty was applied when the call started.
                if(frase==4){ //finaliza la conversacion
                    ss.codigotecla=-7; //sale del telefono y vuelve a la pantalla de juego
                }
            }
            
            if(posicionindicadortf==1){ //frases que se muestran para hablar con mama
                // Refreshing timemama on every draw call keeps the half-hour wait anchored to the
                // end of this conversation, not its start.
                ss.timemama=System.currentTimeMillis();
                // Steps 1 to 4 alternate: the odd steps show str[5] and str[7] in the bottom bar
                // with the mouth, and the even steps show str[6] and str[8] at the top.
                if(frase==1){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[5], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==2){
                    g.drawString(str[6], 3, 27, Graphics.TOP | Graphics.LEFT);   
                }
                
                if(frase==3){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[7], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==4){
                    g.drawString(str[8], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==5){
                    // First choice step. Setting tiempofrase back to 25 on every call keeps the
                    // countdown at the end of draw from ever reaching 0 (it only drops to 24). The
                    // step therefore ends only through tecla5.
                    tiempofrase=25;
                    g.setColor(234,234,234);//blanco suavecito
                    // The three options str[9] to str[11] sit in bars at y 125, 145 and 165.
                    // Option n's arrow position is y 130, 150 or 170, just below its text line.
                    g.fillRect(0, 123, 176,20);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[9], 3, 125, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 143, 176,20);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[10], 3, 145, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 163, 176,20);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[11], 3, 165, Graphics.TOP | Graphics.LEFT);
                    
                    // The arrow is drawn before up and down are applied, so it shows the previous
                    // call's position. A key press shows up one paint later.
                    flechatf.draw(g);
                    
                    // Three options wrap at both ends: up from 1 goes to 3, down from 3 goes to 1.
                    if(up==1){
                        posicionindicadorfrase--;
                        if(posicionindicadorfrase==0){
                            posicionindicadorfrase=3;
                        }
                    }
                    
                    if(down==1){
                        posicionindicadorfrase++;
                        if(posicionindicadorfrase==4){
                            posicionindicadorfrase=1;
                        }
                    }
                    
                    if(posicionindicadorfrase==1){
                        flechatf.x=158;
                        flechatf.y=130;
                    }
                    
                    if(posicionindicadorfrase==2){
                        flechatf.x=158;
                        flechatf.y=150;
                    }
                    
                    if(posicionindicadorfrase==3){
                        flechatf.x=158;
                        flechatf.y=170;
                    }
                    
                    // The choice moves to step 6, and the effect depends on the option and the
                    // current felicidad. Option 1 gives -5 below 50 and +5 above 70; option 3
                    // gives -5 above 50 and +5 below 30. Option 2, or a value between the limits,
                    // changes nothing. Example: at 80, option 1 gives 85 and option 3 gives 75.
                    if(tecla5==1){
                        frase=6;
                        
                        if(posicionindicadorfrase==1){
                            if(ss.felicidad<50){
                                ss.felicidad=ss.felicidad-5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=-5;
                            }
                            
                            if(ss.felicidad>70){
                                ss.felicidad=ss.felicidad+5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=5;
                            }
                        }
                        
                        if(posicionindicadorfrase==3){
                            if(ss.felicidad>50){
                                ss.felicidad=ss.felicidad-5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=-5;
                            }
                            
                            if(ss.felicidad<30){
                                ss.felicidad=ss.felicidad+5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=5;
                            }
                        }
                        
                    }
                } 
                
                // Because step 5 set frase to 6 earlier in this same call, this block runs at
                // once. It repeats the chosen option in the bottom bar. tiempofrase is then 24, so
                // the reply stays for this call plus 24 more.
                if(frase==6){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    tfboca=1;
                    
                    if(posicionindicadorfrase==1){
                        g.drawString(str[9], 3, 137, Graphics.TOP | Graphics.LEFT);
                    }  
                    
                    if(posicionindicadorfrase==2){
                        g.drawString(str[10], 3, 137, Graphics.TOP | Graphics.LEFT);
                    }  
                    
                    if(posicionindicadorfrase==3){
                        g.drawString(str[11], 3, 137, Graphics.TOP | Graphics.LEFT);
                    }  
                    
                }
                
                if(frase==7){
                    g.drawString(str[12], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // Second choice step, with the same layout and the same wrap as step 5 but lines
                // str[13] to str[15]. tiempofrase is pinned to 25 again while waiting for tecla5.
                if(frase==8){
                    tiempofrase=25;
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 123, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[13], 3, 125, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 143, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[14], 3, 145, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 163, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[15], 3, 165, Graphics.TOP | Graphics.LEFT);
                    
                    flechatf.draw(g);
                    
                    if(up==1){
                        posicionindicadorfrase--;
                        if(posicionindicadorfrase==0){
                            posicionindicadorfrase=3;
                        }
                    }
                    
                    if(down==1){
                        posicionindicadorfrase++;
                        if(posicionindicadorfrase==4){
                            posicionindicadorfrase=1;
                        }
                    }
                    
                    if(posicionindicadorfrase==1){
                        flechatf.x=158;
                        flechatf.y=130;
                    }
                    
                    if(posicionindicadorfrase==2){
                        flechatf.x=158;
                        flechatf.y=150;
                    }
                    
                    if(posicionindicadorfrase==3){
                        flechatf.x=158;
                        flechatf.y=170;
                    }
                    
                    // The thresholds match step 5 but are tested against ss.salud, while the
                    // change is still applied to felicidad; salud is only read. Example: salud 40
                    // with option 1 lowers felicidad by 5.
                    if(tecla5==1){
                        frase=9;
                        
                        if(posicionindicadorfrase==1){
                            if(ss.salud<50){
                                ss.felicidad=ss.felicidad-5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=-5;
                            }
                            
                            if(ss.salud>70){
                                ss.felicidad=ss.felicidad+5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=5;
                            }
                        }
                        
                        if(posicionindicadorfrase==3){
                            if(ss.salud>50){
                                ss.felicidad=ss.felicidad-5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=-5;
                            }
                            
                            if(ss.salud<30){
                                ss.felicidad=ss.felicidad+5;
                                ss.ultimocambio=1;
                                ss.intensidadcambio=5;
                            }
                        }
                        
                    }
                }
                
                // Runs in the same call as the choice and echoes the selected option. The timing
                // is the same as step 6: shown for this call and 24 more.
                if(frase==9){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    tfboca=1;
                    
                    if(posicionindicadorfrase==1){
                        g.drawString(str[13], 3, 137, Graphics.TOP | Graphics.LEFT);
                    }  
                    
                    if(posicionindicadorfrase==2){
                        g.drawString(str[14], 3, 137, Graphics.TOP | Graphics.LEFT);
                    }  
                    
                    if(posicionindicadorfrase==3){
                        g.drawString(str[15], 3, 137, Graphics.TOP | Graphics.LEFT);
                    }  
                    
                }
                
                // posicionindicadorfrase still holds the option picked at step 8, so the other
                // party's response, str[16] to str[18], matches that choice.
                if(frase==10){
                    
                    if(posicionindicadorfrase==1){
                        g.drawString(str[16], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(posicionindicadorfrase==2){
                        g.drawString(str[17], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(posicionindicadorfrase==3){
                        g.drawString(str[18], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                    
                }
                
                // Last line, then step 12 leaves the phone with no further stat change in this
                // branch.
                if(frase==11){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[19], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==12){ //finaliza la conversacion
                    ss.codigotecla=-7; //sale del telefono y vuelve a la pantalla de juego
                }
            }
            
            if(posicionindicadortf==2){ //frases que se muestran para hablar con tom
                // Refreshes timetom on every call for the same reason as timemama above. Steps 1
                // to 5 alternate between the bottom bar and the top, using str[21] to str[25].
                ss.timetom=System.currentTimeMillis();
                if(frase==1){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[21], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==2){
                    g.drawString(str[22], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==3){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[23], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==4){
                    g.drawString(str[24], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==5){
                    g.drawString(str[25], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // Branch point, tested on entering step 6. If ss.estudiar is at least 50, the call
                // stays on step 6 and runs str[26] to str[29], ending with +5 at step 10.
                // Otherwise frase jumps to 11 within this same call and runs str[30] to str[34],
                // ending with -5 at step 16. The jump happens before any step 6 text is drawn, so
                // step 11 gets the full 30-call duration.
                if(frase==6){
                    if(ss.estudiar>=50){
                        frase=6;
                    }
                    else{
                        frase=11;
                    }
                }
                
                if(frase==6){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[26], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==7){
                    g.drawString(str[27], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==8){
                    g.drawString(str[28], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==9){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[29], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                // End of the step-6 path: leaves the phone and records +5 felicidad for the status
                // display.
                if(frase==10){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad+5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=5;
                }
                
                // Steps 11 to 13 are three bottom-bar lines in a row, each animating the mouth.
                // Only step 14 is shown at the top.
                if(frase==11){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[30], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==12){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[31], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==13){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[32], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==14){
                    g.drawString(str[33], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==15){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[34], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                // End of the low-estudiar path: leaves the phone with -5 felicidad.
                if(frase==16){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad-5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=-5;
                }
            }
            
            if(posicionindicadortf==3){ //frases que se muestran para hablar con ralf
                // Refreshes timeralf on every call. Steps 1 to 4 alternate between bottom and top,
                // using str[36] to str[39].
                ss.timeralf =System.currentTimeMillis();
                if(frase==1){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[36], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==2){
                    g.drawString(str[37], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==3){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[38], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==4){
                    g.drawString(str[39], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==5){
                    // A two-option menu, str[40] and str[41]. The answer arrow wraps between 1 and
                    // 2 only, and tiempofrase is pinned to 25 while waiting.
                    tiempofrase=25;
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 123, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[40], 3, 125, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 143, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[41], 3, 145, Graphics.TOP | Graphics.LEFT);
                   
                    flechatf.draw(g);
                    
                    if(up==1){
                        posicionindicadorfrase--;
                        if(posicionindicadorfrase==0){
                            posicionindicadorfrase=2;
                        }
                    }
                    
                    if(down==1){
                        posicionindicadorfrase++;
                        if(posicionindicadorfrase==3){
                            posicionindicadorfrase=1;
                        }
                    }
                    
                    if(posicionindicadorfrase==1){
                        flechatf.x=158;
                        flechatf.y=130;
                    }
                    
                    if(posicionindicadorfrase==2){
                        flechatf.x=158;
                        flechatf.y=150;
                    }
                    
                    // Option 1 leads to steps 6 to 9 (str[42] to str[44], then -5). Option 2 jumps
                    // to step 10 (str[45] and str[46], then +5 at step 12). The choice itself
                    // changes no stat.
                    if(tecla5==1){
                        if(posicionindicadorfrase==1){
                            frase=6;
                        }
                        
                        if(posicionindicadorfrase==2){
                            frase=10;
                        }
                    }
             
                }
                
                if(frase==6){
                    g.drawString(str[42], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==7){
                    g.drawString(str[43], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==8){
                    g.drawString(str[44], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // Reached only by counting on from step 8, so steps 10 to 12 are seen only through
                // option 2.
                if(frase==9){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad-5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=-5;
                }
                
                if(frase==10){
                    g.drawString(str[45], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==11){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[46], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                // End of the option 2 path: leaves the phone with +5 felicidad.
                if(frase==12){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad+5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=5;
                }
            }
            
            if(posicionindicadortf==4){ //frases que se muestran para hablar con angie
                // Refreshes timeangie on every call. Steps 1 to 5 show str[48] to str[52], mixing
                // bottom and top lines.
                ss.timeangie=System.currentTimeMillis();
                if(frase==1){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[48], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==2){
                    g.drawString(str[49], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==3){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[50], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==4){
                    g.drawString(str[51], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==5){
                    g.drawString(str[52], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // The question is picked once: preguntaangie is 0 only until rand(1,4) sets it to
                // 1 to 4. Later calls at step 6, and the answer screen at step 7, reuse the same
                // value. Each value shows one question line, str[53] to str[56].
                if(frase==6){
                    if(preguntaangie==0){
                        preguntaangie=rand(1,4);
                    }

                    if(preguntaangie==1){
                        g.drawString(str[53], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(preguntaangie==2){
                        g.drawString(str[54], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(preguntaangie==3){
                        g.drawString(str[55], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(preguntaangie==4){
                        g.drawString(str[56], 3, 27, Graphics.TOP | Graphics.LEFT);
                    }
                }
                
                if(frase==7){
                     // Answer screen with tiempofrase pinned to 25. Each question has its own
                     // three answer lines: question 1 uses str[57] to str[59], question 2 uses
                     // str[60] to str[62], question 3 uses str[63] to str[65], and question 4 uses
                     // str[66] to str[68].
                     tiempofrase=25;

                    if(preguntaangie==1){   
                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 123, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[57], 3, 125, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 143, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[58], 3, 145, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 163, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[59], 3, 165, Graphics.TOP | Graphics.LEFT);
                        
                    }
                    
                    if(preguntaangie==2){
                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 123, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[60], 3, 125, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 143, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[61], 3, 145, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 163, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[62], 3, 165, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(preguntaangie==3){
                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 123, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[63], 3, 125, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 143, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[64], 3, 145, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 163, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[65], 3, 165, Graphics.TOP | Graphics.LEFT);
                    }
                    
                    if(preguntaangie==4){
                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 123, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[66], 3, 125, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 143, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[67], 3, 145, Graphics.TOP | Graphics.LEFT);

                        g.setColor(234,234,234);//blanco suavecito
                        g.fillRect(0, 163, 176,22);
                        
                        g.setColor(255,0,0);
                        g.drawString(str[68], 3, 165, Graphics.TOP | Graphics.LEFT);
                    }

                    // The arrow is drawn before up and down are applied, as in the other menus,
                    // and wraps among three options.
                    flechatf.draw(g);
                    
                    if(up==1){
                        posicionindicadorfrase--;
                        if(posicionindicadorfrase==0){
                            posicionindicadorfrase=3;
                        }
                    }
                    
                    if(down==1){
                        posicionindicadorfrase++;
                        if(posicionindicadorfrase==4){
                            posicionindicadorfrase=1;
                        }
                    }
                    
                    if(posicionindicadorfrase==1){
                        flechatf.x=158;
                        flechatf.y=130;
                    }
                    
                    if(posicionindicadorfrase==2){
                        flechatf.x=158;
                        flechatf.y=150;
                    }
                    
                    if(posicionindicadorfrase==3){
                        flechatf.x=158;
                        flechatf.y=170;
                    }
                    
                    // Accepted answers: option 1 for question 1, option 2 for question 2, option 3
                    // for question 3, and option 2 for question 4. An accepted answer goes to step
                    // 8 and any other goes to step 13. Question 1 tests >1 instead of naming
                    // options 2 and 3, with the same result.
                    if(tecla5==1){
                        if(preguntaangie==1){
                            if(posicionindicadorfrase==1){
                                frase=8;
                            }
                            
                            if(posicionindicadorfrase>1){
                                frase=13;
                            }
                        }
                        
                        if(preguntaangie==2){
                            if(posicionindicadorfrase==1){
                                frase=13;
                            }
                            
                            if(posicionindicadorfrase==2){
                                frase=8;
                            }
                            
                            if(posicionindicadorfrase==3){
                                frase=13;
                            }
                        }
                        
                        if(preguntaangie==3){
                            if(posicionindicadorfrase==1){
                                frase=13;
                            }
                            
                            if(posicionindicadorfrase==2){
                                frase=13;
                            }
                            
                            if(posicionindicadorfrase==3){
                                frase=8;
                            }
                        }
                        
                        if(preguntaangie==4){
                            if(posicionindicadorfrase==1){
                                frase=13;
                            }
                            
                            if(posicionindicadorfrase==2){
                                frase=8;
                            }
                            
                            if(posicionindicadorfrase==3){
                                frase=13;
                            }
                        }
                    }
                }
                
                // Accepted-answer path: steps 8 and 9 at the top, step 10 in the bottom bar, and
                // step 11, which has no block, showing only the phone. Step 12 then ends the call
                // with +5.
                if(frase==8){
                    g.drawString(str[69], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==9){
                    g.drawString(str[70], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==10){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[71], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==12){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad+5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=5;
                }
                
                // Other-answer path: str[72] to str[74] over steps 13 to 15, then step 16 leaves
                // with -5.
                if(frase==13){
                    g.drawString(str[72], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==14){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[73], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==15){
                    g.drawString(str[74], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==16){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad-5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=-5;
                }
            }
            
            if(posicionindicadortf==5){ //frases que se muestran para hablar con lorena
                // Refreshes timelorena on every call. Steps 1 to 5 alternate between bottom and
                // top, using str[76] to str[80].
                ss.timelorena=System.currentTimeMillis();
                if(frase==1){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[76], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==2){
                    g.drawString(str[77], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==3){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[78], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==4){
                    g.drawString(str[79], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==5){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[80], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==6){
                    // First three-option menu, str[81] to str[83], with tiempofrase pinned to 25
                    // until tecla5 is pressed.
                    tiempofrase=25;
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 123, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[81], 3, 125, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 143, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[82], 3, 145, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 163, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[83], 3, 165, Graphics.TOP | Graphics.LEFT);
                    
                    flechatf.draw(g);
                    
                    if(up==1){
                        posicionindicadorfrase--;
                        if(posicionindicadorfrase==0){
                            posicionindicadorfrase=3;
                        }
                    }
                    
                    if(down==1){
                        posicionindicadorfrase++;
                        if(posicionindicadorfrase==4){
                            posicionindicadorfrase=1;
                        }
                    }
                    
                    if(posicionindicadorfrase==1){
                        flechatf.x=158;
                        flechatf.y=130;
                    }
                    
                    if(posicionindicadorfrase==2){
                        flechatf.x=158;
                        flechatf.y=150;
                    }
                    
                    if(posicionindicadorfrase==3){
                        flechatf.x=158;
                        flechatf.y=170;
                    }
                    
                    // Option 1 leads to step 7 and a second menu at step 10; option 2 leads to
                    // step 21; option 3 leads to step 29. Each jump skips over the steps that
                    // belong to the other paths.
                    if(tecla5==1){
                        if(posicionindicadorfrase==1){
                            frase=7;
                        }
                        
                        if(posicionindicadorfrase==2){
                            frase=21;
                        }
                        
                        if(posicionindicadorfrase==3){
                            frase=29;
                        }
                    }
                }
                
                // Option 1 path: str[84] to str[86] over steps 7 to 9. Step 10 is then reached by
                // the normal countdown.
                if(frase==7){
                    g.drawString(str[84], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==8){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[85], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==9){
                    g.drawString(str[86], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==10){
                    // Second menu with two options, str[87] and str[88]. The arrow wraps between 1
                    // and 2, and tiempofrase is pinned while waiting.
                    tiempofrase=25;
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 123, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[87], 3, 125, Graphics.TOP | Graphics.LEFT);
                    
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 143, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[88], 3, 145, Graphics.TOP | Graphics.LEFT);
                    
                    flechatf.draw(g);
                    
                    if(up==1){
                        posicionindicadorfrase--;
                        if(posicionindicadorfrase==0){
                            posicionindicadorfrase=2;
                        }
                    }
                    
                    if(down==1){
                        posicionindicadorfrase++;
                        if(posicionindicadorfrase==3){
                            posicionindicadorfrase=1;
                        }
                    }
                    
                    if(posicionindicadorfrase==1){
                        flechatf.x=158;
                        flechatf.y=130;
                    }
                    
                    if(posicionindicadorfrase==2){
                        flechatf.x=158;
                        flechatf.y=150;
                    }
                    
                    // Option 1 goes to step 11 and ends at step 15 with -3. Option 2 goes to step
                    // 16 and ends at step 20 with +5.
                    if(tecla5==1){
                        if(posicionindicadorfrase==1){
                            frase=11;
                        }
                        
                        if(posicionindicadorfrase==2){
                            frase=16;
                        }
                       
                    }
                }
                
                if(frase==11){
                    g.drawString(str[89], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==12){
                    g.drawString(str[90], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // Step 13 shows str[91] at the top, and step 14 repeats the same line in the
                // bottom bar with the mouth. Steps 18 and 19 do the same with str[94].
                if(frase==13){
                    g.drawString(str[91], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==14){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[91], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==15){
                    // Ends the step-11 path with a 3-point loss, the only change of that size in
                    // this class. intensidadcambio is set to -3 to match.
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad-3;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=-3;
                }
                
                if(frase==16){
                    g.drawString(str[92], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==17){
                    g.drawString(str[93], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==18){
                    g.drawString(str[94], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==19){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[94], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                // Ends the step-16 path: leaves the phone with +5 felicidad.
                if(frase==20){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad+5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=5;
                }
                
                // Option 2 path from the first menu: str[95] to str[100] over steps 21 to 27.
                // str[100] appears both in the bottom bar and at the top.
                if(frase==21){
                    g.drawString(str[95], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==22){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[96], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==23){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[97], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==24){
                    g.drawString(str[98], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==25){
                    g.drawString(str[99], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==26){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[100], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==27){
                    g.drawString(str[100], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                // Leaves the phone without changing any stat, unlike every other end step in the
                // contact branches.
                if(frase==28){
                    ss.codigotecla=-7;
                }
                
                // Option 3 path: str[101] to str[105] over steps 29 to 33. Step 34 then leaves
                // with -5.
                if(frase==29){
                    g.drawString(str[101], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==30){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[102], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==31){
                    g.setColor(234,234,234);//blanco suavecito
                    g.fillRect(0, 135, 176,22);
                    
                    g.setColor(255,0,0);
                    g.drawString(str[103], 3, 137, Graphics.TOP | Graphics.LEFT);
                    tfboca=1;
                }
                
                if(frase==32){
                    g.drawString(str[104], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==33){
                    g.drawString(str[105], 3, 27, Graphics.TOP | Graphics.LEFT);
                }
                
                if(frase==34){
                    ss.codigotecla=-7;
                    ss.felicidad=ss.felicidad-5;
                    ss.ultimocambio=1;
                    ss.intensidadcambio=-5;
                }
            }
            
            // The mouth animates only while a bottom-bar step has set tfboca. tiempobocatf goes 4,
            // 3, 2, 1, 0, -1; at -1 it resets to 4 and the frame flips between 1 and 2, so the
            // image changes every fifth call. Each frame has its own offset: 88,119 for frame 1
            // and 90,113 for frame 2.
            if(tfboca>0){
                tiempobocatf--;
                if(tiempobocatf<0){
                    tiempobocatf=4;
                    aux2.frame++;
                    if(aux2.frame>2){
                       aux2.frame=1;
                    }
                    if(aux2.frame==1){
                        aux2.x=88;
                        aux2.y=119;
                    }
                    if(aux2.frame==2){
                        aux2.x=90;
                        aux2.y=113;
                    }
                }
                aux2.draw(g);
            }
            
            // This runs after the step blocks, so a step reached by a jump during this call has
            // already been drawn before the countdown moves.
            if(tiempofrase>0){
                tiempofrase--;
            }
            
            // When the countdown reaches 0, the next step begins on the following call. The reset
            // to 30 sets that step's duration, and clearing tfboca stops the mouth unless the new
            // step sets it again. Example: step 1 starts at 25 and advances on its 25th call;
            // later timed steps last 30 calls.
            if(tiempofrase==0){
                frase++;
                tiempofrase=30;
                tfboca=0;
            }
        }
        
    }
    
    /**
     * Returns a value from desde to hasta by rejection. nextInt() may be negative, and Java's
     * remainder keeps the dividend's sign, so nextInt() % (hasta+1) falls in -hasta..hasta. The
     * loop keeps drawing until a value is at least desde. Example: rand(1,4) draws from -4..4 and
     * only accepts 1 to 4. desde must not exceed hasta, or no value is ever accepted.
     */
    public int rand(int desde, int hasta){ //funcion que saca un numero de un rango de numeros que se especifica en un principio
        boolean b=false;
        int i=1;
        // A new Random is created on every call, seeded by the library. No generator state is kept
        // between calls.
        Random r= new Random();
        while(b==false){
            i=r.nextInt()%(hasta+1);
            // This check filters out both negative remainders and values below the lower bound;
            // the upper bound is already guaranteed by the remainder.
            if(i>=desde)
            {
                b=true;
            }
        }
        return i;
    }
}
